/*
 * Blocking read helpers. readAll drains a stream to its end in chunks of up to 4096 bytes and
 * collects them into one array. readFully keeps reading into the caller's buffer until the
 * requested count is filled or the stream ends.
 */
package app.io.tee;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Streams
{
  public static byte[] readAll(InputStream inputStream)
    throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    while (true)
    {
      int i = inputStream.read(buffer, 0, buffer.length);
      if (i < 0)
        break;
      out.write(buffer, 0, i);
    }
    return out.toByteArray();
  }

  public static int readFully(InputStream input, byte[] buffer, int offset, int length)
    throws IOException
  {
    int i = 0;
    while (true)
    {
      if (i >= length)
        break;
      int j = input.read(buffer, offset + i, length - i);
      if (j < 0)
        break;
      i += j;
    }
    // The result is below length only when the stream ended early, so callers must check it.
    return i;
  }
}
