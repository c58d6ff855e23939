/*
 * Wraps a source stream and copies each byte it reads into a second output stream. The tee gets
 * exactly the bytes handed to the caller, in the same order, so it ends up holding a copy of
 * everything consumed.
 */
package app.io.tee;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends InputStream
{
  public final InputStream source;
  public final OutputStream tee;

  public TeeInputStream(InputStream source, OutputStream tee)
  {
    this.source = source;
    this.tee = tee;
  }

  public void close()
    throws IOException
  {
    this.source.close();
    this.tee.close();
  }

  public int read()
    throws IOException
  {
    int i = this.source.read();
    if (i >= 0)
      this.tee.write(i);
    return i;
  }

  public int read(byte[] buffer)
    throws IOException
  {
    int i = buffer.length;
    int j = this.source.read(buffer, 0, i);
    // A count of 0, or the end marker -1, writes nothing to the tee.
    if (j > 0)
      this.tee.write(buffer, 0, j);
    return j;
  }

  public int read(byte[] buffer, int offset, int length)
    throws IOException
  {
    int i = this.source.read(buffer, offset, length);
    if (i > 0)
      this.tee.write(buffer, offset, i);
    return i;
  }
}
