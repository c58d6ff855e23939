/*
 * Handles a search hit. It stores the result in the shared SearchTaskResult slot, moves the view
 * to the hit's page, and rebuilds the view's children so the stored result can be drawn there.
 */
package app.ui.listeners;

import android.content.Context;

import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPDFSearchTask extends SearchTask {
    public final AllPDFActivity activity;

    public AllPDFSearchTask(AllPDFActivity activity, Context context, MuPDFCore core) {
        super(context, core);
        this.activity = activity;
    }

    public void onTextFound(SearchTaskResult result) {
        SearchTaskResult.set(result);
        this.activity.docView.setDisplayedViewIndex(result.pageNumber);
        this.activity.docView.resetupChildren();
    }
}
