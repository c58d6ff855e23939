/*
 * Select-all switch for the split screen: checking it writes 1 into every page bean's pageNumber,
 * unchecking writes 0, and a single adapter refresh then redraws the whole list.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class SelectAllPagesListener implements CompoundButton.OnCheckedChangeListener {

    public final SplitPdfActivity activity;

    public SelectAllPagesListener(SplitPdfActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            // Only the beans already loaded change; pages added later by load-more arrive with 0.
            for (PdfSinglePageBean pdfSinglePageBean : activity.pageListView.getData()) {
                pdfSinglePageBean.pageNumber = 1;
            }
        } else {
            for (PdfSinglePageBean pdfSinglePageBean : activity.pageListView.getData()) {
                pdfSinglePageBean.pageNumber = 0;
            }
        }
        activity.pageListView.adapter.notifyDataSetChanged();
    }
}
