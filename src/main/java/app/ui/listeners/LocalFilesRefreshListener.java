package app.ui.listeners;

import b.l.a.b.c.i_2;

import b.l.a.b.f.d_2;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;

public class LocalFilesRefreshListener implements d_2 {

    public final LocalFilesActivity activity;

    public LocalFilesRefreshListener(LocalFilesActivity localFilesActivity) {

        this.activity = localFilesActivity;
    }

    /**
     * Reloads the files, then calls b(true) on the layout that raised the callback.
     */
    @Override
    public void b(i_2 refreshLayout) {

		activity.loadFiles();
        refreshLayout.b(true);
    }
}
