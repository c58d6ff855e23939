package app.ui.listeners;

import b.l.a.b.c.i_2;
import b.l.a.b.f.b_2;

import pdf.reader.viewer.converter.pdftools.activity.PrintPDFActivity;

public class PrintPdfRefreshListener implements b_2 {
    public final PrintPDFActivity activity;

    public PrintPdfRefreshListener(PrintPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(i_2 refreshLayout) {

        // pageIndex is incremented before the thread starts, so the load uses the new value.
        activity.pageIndex = activity.pageIndex + 1;
        int index = activity.pageIndex;
        new Thread(new PdfPageLoadTask(activity, index)).start();

    }
}
