/*
 * Narrows FilesListView's tap: rows whose path ends in .pdf, in any case, take the inherited tap,
 * and other rows show a toast with their path.
 */
package pdf.reader.viewer.converter.pdftools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import app.file.manager.PdfUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.List;

/**
 * The conversion records: the same list and row menu as FilesListView. A PDF opens as there; an
 * office file only tells where it was saved, as the reader takes PDFs alone.
 */
public class RecordFileListView extends FilesListView {
    public RecordFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> record = dataList.get(position);
        // Lower-casing lets x.PDF count as a PDF; in multiple mode a row that isn't a PDF shows
        // the toast and is never ticked.
        if (record.get(4).toLowerCase().endsWith(".pdf")) {
            super.onItemClick(parent, view, position, id);
        } else {
            PdfUtils.showToastMessage(getContext(), getContext().getString(R.string.files_saved_at, record.get(4)));
        }
    }
}
