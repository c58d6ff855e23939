/*
 * Checks that Hex round-trips and reports its errors: encoding gives two lower-case digits per
 * byte, decoding accepts upper case and whitespace, and bad input throws.
 */
package app.codec.hex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HexTest {
    @Test
    public void encodesAndDecodesBack() {
        byte[] data = {0x0f, (byte) 0xa0, -1, 0};
        assertEquals("0fa0ff00", Hex.encodeToString(data));
        assertArrayEquals(data, Hex.decode(new String(Hex.encode(data))));
        // upper case digits and whitespace between and after digits are accepted
        assertArrayEquals(data, Hex.decode(" 0F A\n0 ff\t00 \r\n"));
    }

    @Test
    public void badInputThrowsDecoderOrEncoderException() {
        // An odd count of digits, a letter that isn't a hex digit, a minus sign or a character
        // outside the hex digits each throw DecoderException.
        assertThrows(DecoderException.class, () -> Hex.decode("abc"));
        assertThrows(DecoderException.class, () -> Hex.decode("0g"));
        assertThrows(DecoderException.class, () -> Hex.decode("0-1f"));
        assertThrows(DecoderException.class, () -> Hex.decode("\u00e90"));
        assertThrows(EncoderException.class, () -> Hex.encode(new byte[2], 1, 2));
    }
}
