// Stand-in for MuPDF's SearchTask: searches the text page by page on its own thread, reports the
// first page that holds it on the UI thread, or shows a toast when no page does.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public abstract class SearchTask {
    private final Context context;
    private final MuPDFCore core;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Thread thread;

    public SearchTask(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    protected abstract void onTextFound(SearchTaskResult result);

    /**
     * Starts at searchPage + direction, or at displayPage when searchPage is -1, and steps by
     * direction (1 or -1).
     */
    public void go(final String text, final int direction, int displayPage, int searchPage) {
        stop();
        final int start = searchPage == -1 ? displayPage : searchPage + direction;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = start; i >= 0 && i < core.countPages(); i += direction) {
                    if (core.searchPage(i, text)) {
                        post(new SearchTaskResult(text, i));
                        return;
                    }
                }
                post(null);
            }
        });
        thread.start();
    }

    private void post(final SearchTaskResult result) {
        final Thread searching = Thread.currentThread();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (searching != thread) {
                    return;
                }
                if (result != null) {
                    onTextFound(result);
                } else {
                    // A toast, where MuPDF's shows an alert dialog.
                    Toast.makeText(context, "Text not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only drops the worker, which runs on while post discards its result; MuPDF's stop cancels
     * its task.
     */
    public void stop() {
        thread = null;
    }
}
