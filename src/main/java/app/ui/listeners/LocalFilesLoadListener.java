package app.ui.listeners;

import b.l.a.b.c.i_2;

import b.l.a.b.f.d_2;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;

public class LocalFilesLoadListener implements d_2 {

    public final LocalFilesAct activity;

    public LocalFilesLoadListener(LocalFilesAct localFilesAct) {

        this.activity = localFilesAct;
    }

    /**
     * Reloads the local files, then calls b(true) on the same layout that raised the callback.
     */
    @Override
    public void b(i_2 refreshLayout) {

        LocalFilesAct.loadFiles(activity);
        refreshLayout.b(true);
    }
}
