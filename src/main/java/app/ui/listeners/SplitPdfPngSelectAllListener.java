/*
 * Applies a select-all checkbox to every page bean of the split screen: checking sets each bean's
 * pageNumber to 1 and unchecking sets it to 0, then the adapter is told to redraw.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class SplitPdfPngSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    private final SplitPdfPngActivity activity;

    public SplitPdfPngSelectAllListener(SplitPdfPngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (PdfSinglePageBean data : activity.pageListView.getData()) {
                // pageNumber acts as a 1/0 flag here and overwrites any value set per page.
                data.pageNumber = 1;
            }

        } else {
            for (PdfSinglePageBean data : activity.pageListView.getData()) {
                data.pageNumber = 0;
            }

        }
        // A single notify after either loop refreshes every row at once.
        activity.pageListView.adapter.notifyDataSetChanged();
    }
}
