/*
 * Checks that TeeInputStream copies to its second stream exactly the bytes each read hands the
 * caller, through single-byte, whole-array and offset reads. It also checks that close closes both
 * streams, which record the call in a shared flag array.
 */
package app.io.tee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class TeeInputStreamTest {
    @Test
    public void copiesExactlyWhatIsReadAndClosesBoth() throws IOException {
        final boolean[] closed = new boolean[2];
        ByteArrayInputStream source = new ByteArrayInputStream("hello world".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        ByteArrayOutputStream copy = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[1] = true;
            }
        };
        TeeInputStream in = new TeeInputStream(source, copy);
        assertEquals('h', in.read());
        byte[] buf = new byte[3];
        assertEquals(3, in.read(buf));
        assertEquals("ell", new String(buf));
        // Fills buf[1] and buf[2], so buf becomes "eo " and the copy reaches "hello ".
        assertEquals(2, in.read(buf, 1, 2));
        assertEquals("hello ", copy.toString());
        // only the bytes the caller got are copied, in order; the end adds nothing
        assertEquals("world", new String(Streams.readAll(in)));
        // At the end -1 comes back and the copy stays unchanged.
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buf));
        assertEquals("hello world", copy.toString());
        in.close();
        assertTrue(closed[0] && closed[1]);
    }
}
