/*
 * Holds one result row as two public fields that the constructor sets; the list is stored as
 * given, with no copy.
 */
package pdf.reader.viewer.converter.pdftools.entry;

import java.util.List;

/**
 * One row of the multi-file result list: the files of one operation and its status (1 completed,
 * 2 failed).
 */
public class MultDataBean {
    public List files;
    public int status;

    public MultDataBean(List files, int status) {
        this.files = files;
        this.status = status;
    }
}
