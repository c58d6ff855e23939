/*
 * Converts between bytes and hex digit text with two lookup tables built once in the constructor.
 * encodingTable maps a value from 0 to 15 to its digit byte, and decodingTable maps a character
 * code back to that value, or to -1 for any other code. decode reads the string two digits at a
 * time, skips whitespace before each digit, and writes one byte per pair to the given stream.
 */
package app.codec.hex;

import java.io.IOException;
import java.io.OutputStream;

public class HexEncoder
{
    public final byte[] encodingTable = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
    public final byte[] decodingTable = new byte[128];

    public HexEncoder()
    {
        // Every code starts as -1, so any character that is not a digit fails the check in decode.
        for (int i = 0; i < this.decodingTable.length; i++)
            this.decodingTable[i] = -1;
        for (int j = 0; j < this.encodingTable.length; j++)
            this.decodingTable[this.encodingTable[j]] = ((byte)j);
        // Entries 65 to 70 get the same values as entries 97 to 102, so each of those six digit
        // values can be decoded from two character codes.
        this.decodingTable[65] = this.decodingTable[97];
        this.decodingTable[66] = this.decodingTable[98];
        this.decodingTable[67] = this.decodingTable[99];
        this.decodingTable[68] = this.decodingTable[100];
        this.decodingTable[69] = this.decodingTable[101];
        this.decodingTable[70] = this.decodingTable[102];
    }

    public static boolean ignore(char c)
    {
        return (c == '\n') || (c == '\r') || (c == '\t') || (c == ' ');
    }

    public int decode(String data, OutputStream out)
            throws IOException
    {
        int outLength = 0;
        int length;
        // drop trailing whitespace
        for (length = data.length(); (length > 0) && (ignore(data.charAt(length - 1))); length--);
        int pos = 0;
        int end = length;
        int next;
        int high;
        while (pos < end)
        {
            while ((pos < end) && (ignore(data.charAt(pos))))
                pos++;
            next = pos + 1;
            high = decodingTable[data.charAt(pos)];
            // Whitespace may sit between the two digits of a pair as well as between pairs.
            while ((next < end) && (ignore(data.charAt(next))))
                next++;
            pos = next + 1;
            int low = decodingTable[data.charAt(next)];
            // The OR of the two values is negative only when at least one lookup gave -1, so one
            // check covers both digits.
            if ((high | low) < 0)
                throw new IOException("invalid characters encountered in Hex string");
            int value = (byte)(high << 4 | low);
            out.write(value);
            outLength++;
        }
        return outLength;
    }
}
