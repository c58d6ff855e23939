/*
 * Shows one file's pages as a list loaded in batches and prints the file through Android's
 * PrintManager. The first batch is loaded from page 0 on a background thread behind a progress
 * dialog. Further batches come through the refresh layout's load-more listener. Printing hands a
 * PdfPrintAdapter to the print service, which calls onLayout to get the page count and then
 * onWrite to receive the file's bytes.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PdfPageLoadTask;
import app.ui.listeners.PrintPdfRefreshListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

/**
 * Print: the file's pages in batches of 21, and the file sent to Android's print service.
 */
public class PrintPDFActivity extends BaseActivity {
    public List<String> filePaths;
    public int pageIndex = 0;
    public ProgressDialog progressDialog;
    public SmartRefreshLayout refreshLayout;
    public List<PdfSinglePageBean> pageItems;
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 is the name used for the print job and the document, and index 4 is the path
        // read for layout and writing.
        filePaths = (List<String>) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_pages);
        SplitPdfActivity.showTool(this, R.string.pages_print_title, R.string.pages_print);
        PdfSinglePageView pageView = findViewById(R.id.pages_list);
        // Pages are only shown here, not selected.
        pageView.checkable = false;
        pageItems = pageView.dataList;
        adapter = pageView.adapter;
        refreshLayout = findViewById(R.id.pages_refresh);
        refreshLayout.setOnLoadMoreListener(new PrintPdfRefreshListener(this));
        findViewById(R.id.pages_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                // The job is named after the file and passes no preset print attributes.
                printManager.print(filePaths.get(0), new PdfPrintAdapter(), null);
            }
        });
        progressDialog = ProgressDialog.show(this, null, getString(R.string.pages_loading));
        new Thread(new PdfPageLoadTask(this, 0)).start();
    }

    /**
     * Hands the print service the file as it is, with its page count.
     */
    public class PdfPrintAdapter extends PrintDocumentAdapter {
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                             LayoutResultCallback callback, Bundle extras) {
            // The file is opened with PDFBox only to count its pages, and it is closed again
            // before the method returns.
            try (PDDocument document = PDDocument.load(new File(filePaths.get(4)))) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(filePaths.get(0))
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(document.getNumberOfPages()).build(), true);
            } catch (Exception e) {
                // Any failure to load or count the file fails the layout with the exception's
                // message.
                callback.onLayoutFailed(e.getMessage());
            }
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                            WriteResultCallback callback) {
            // The whole file is copied as it is, whatever ranges are asked for, and all pages are
            // reported as written. The stream on the descriptor is closed when the block ends.
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                Files.copy(new File(filePaths.get(4)).toPath(), out);
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (Exception e) {
                // A copy error reports the write as failed with the exception's message.
                callback.onWriteFailed(e.getMessage());
            }
        }
    }
}
