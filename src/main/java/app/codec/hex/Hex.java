package app.codec.hex;

import org.spongycastle.util.Strings;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers around one shared HexEncoder. Every failure in decode and the ranged encode
 * surfaces as this package's unchecked decoder or encoder exception, with the cause attached.
 */
public class Hex
{
    public static final HexEncoder ENCODER = new HexEncoder();

    /**
     * Whitespace between digits is skipped. An odd digit count, an unknown character or a
     * character code of 128 or above all end up as DecoderException.
     */
    public static byte[] decode(String data)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            ENCODER.decode(data, out);
            return out.toByteArray();
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    public static byte[] encode(byte[] data)
    {
        return encode(data, 0, data.length);
    }

    /**
     * An offset or length outside data throws inside the try, so it is rethrown as
     * EncoderException.
     */
    public static byte[] encode(byte[] data, int offset, int length)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            // two hex digits per byte, high nibble first
            for (int i = offset; i < offset + length; i++)
            {
                // Masking makes negative bytes index 0..255. For example, byte -1 becomes 255 and
                // writes table entry 15 twice.
                int value = data[i] & 0xff;
                out.write(ENCODER.encodingTable[value >>> 4]);
                out.write(ENCODER.encodingTable[value & 0xf]);
            }
            return out.toByteArray();
        }
        catch (Exception e)
        {
            throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
        }
    }

    public static String encodeToString(byte[] data)
    {
        return Strings.fromByteArray(encode(data, 0, data.length));
    }
}
