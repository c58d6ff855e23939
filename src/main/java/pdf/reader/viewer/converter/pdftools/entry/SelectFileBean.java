/*
 * Carries a list of file paths with the index of the selected one; the index is not checked
 * against the list size.
 */
package pdf.reader.viewer.converter.pdftools.entry;

import java.io.Serializable;
import java.util.List;

public class SelectFileBean implements Serializable {
    public List<String> paths;
    public int selectedIndex;

    public SelectFileBean(List<String> paths, int selectedIndex) {
        this.paths = paths;
        this.selectedIndex = selectedIndex;
    }
}
