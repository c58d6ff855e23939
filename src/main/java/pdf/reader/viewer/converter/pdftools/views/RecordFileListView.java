package pdf.reader.viewer.converter.pdftools.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The conversion records: the same list and row menu as FilesListView.
 */
public class RecordFileListView extends FilesListView {
    public RecordFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
