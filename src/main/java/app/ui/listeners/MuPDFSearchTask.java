package app.ui.listeners;

import android.content.Context;

import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

/**
 * Viewer search task. On a hit it stores the result globally and moves the reader to that page.
 */
public class MuPDFSearchTask extends SearchTask {
    private final MuPDFActivity activity;
    public MuPDFSearchTask(MuPDFActivity activity, Context context, MuPDFCore core) {
        super(context, core);
        this.activity = activity;
    }

    @Override
    public void onTextFound(SearchTaskResult result) {
        // Set before resetupChildren so the redraw shows this result's highlights.
        SearchTaskResult.set(result);
        // Ask the ReaderView to move to the resulting page
        activity.readerView.setDisplayedViewIndex(result.pageNumber);
        // Make the ReaderView act on the change to SearchTaskResult
        activity.readerView.resetupChildren();
    }
}
