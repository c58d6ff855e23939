package app.ui.listeners;

import android.content.Context;

import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

/**
 * Moves the reader to the page of each search hit.
 */
public class MoreSetSearchTask extends SearchTask {
    public final MoreSetActivity activity;

    public MoreSetSearchTask(MoreSetActivity activity, Context context, MuPDFCore core) {
        super(context, core);
        this.activity = activity;
    }

    @Override
    public void onTextFound(SearchTaskResult result) {
        // Stored first, because the page move and the reset below both read the current result.
        SearchTaskResult.set(result);
        // Ask the ReaderView to move to the resulting page
        activity.docView.setDisplayedViewIndex(result.pageNumber);
        // Make the ReaderView act on the change to SearchTaskResult
        // via overridden onChildSetup method.
        activity.docView.resetupChildren();
    }
}
