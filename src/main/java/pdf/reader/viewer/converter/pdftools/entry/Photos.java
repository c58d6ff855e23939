/*
 * Keeps a bitmap and a path string together as one Serializable item.
 */
package pdf.reader.viewer.converter.pdftools.entry;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Photos implements Serializable {
    public Bitmap bitmap;
    public String path;

    public Photos(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }
}
