package app.ui.listeners;

import android.content.Context;

import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

/**
 * Search task for the editor screen. On a hit it stores the result globally, then moves the reader
 * to that page.
 */
public class PDFEditorSearchTask extends SearchTask {

    private final PDFEditorActivity activity;

    public PDFEditorSearchTask(PDFEditorActivity activity, Context context, MuPDFCore core) {
        super(context, core);
        this.activity = activity;
    }

    @Override
    public void onTextFound(SearchTaskResult result) {
        // Must be set before resetupChildren so the redrawn pages pick up this result.
        SearchTaskResult.set(result);
        // Ask the ReaderView to move to the resulting page
        activity.docView.setDisplayedViewIndex(result.pageNumber);
        // Make the ReaderView act on the change to SearchTaskResult
        activity.docView.resetupChildren();
    }


}
