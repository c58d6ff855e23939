/*
 * Converts every page of a PDF to a JPEG, whether or not that page has been shown in the list. The
 * list is display-only, with checking turned off, and fills in batches through the load task and
 * the load-more listener. The action button shows the loading dialog again and runs saveAllPages
 * on a new thread. saveAllPages renders the file batch by batch and writes each page as
 * "<name>_<n>.jpg" in the app's files folder. It then dismisses the dialog and posts a toast.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.file.manager.BitmapUtils;
import app.file.manager.PdfUtils;
import app.storage.StoragePaths;
import app.ui.listeners.SplitPdfPngMLoadTask;
import app.ui.listeners.SplitPdfPngMRefreshListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

/**
 * PDF to images (from the convert screen): shows the pages in batches of 21 and saves every page
 * of the file as a JPEG.
 */
public class SplitPdfPngMActivity extends BaseActivity {
    public List<String> fileInfo;
    public int pageIndex = 0;
    public ProgressDialog loadingDialog;
    public SmartRefreshLayout refreshLayout;
    public PdfSinglePageView picListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileInfo = (List<String>) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_pages);
        SplitPdfActivity.showTool(this, R.string.pages_all_images_title, R.string.pages_all_images);
        picListView = findViewById(R.id.pages_list);
        picListView.checkable = false;
        refreshLayout = findViewById(R.id.pages_refresh);
        refreshLayout.setOnLoadMoreListener(new SplitPdfPngMRefreshListener(this));
        findViewById(R.id.pages_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveAllPages();
                    }
                }).start();
            }
        });
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.pages_loading));
        new Thread(new SplitPdfPngMLoadTask(this, 0)).start();
    }

    // Renders the file batch by batch (not only the pages shown) and saves each page
    public void saveAllPages() {
        // Counts the pages written so far and also picks the next batch to render: after 21 pages,
        // saved / 21 is 1, which is the second batch.
        int saved = 0;
        List<Bitmap> bitmaps;
        do {
            bitmaps = PdfUtils.renderPageBitmaps(new File(fileInfo.get(4)), saved / 21);
            for (int i = 0; bitmaps != null && i < bitmaps.size(); i++) {
                saved++;
                // saved is raised before the name is built, so the files are numbered from 1.
                BitmapUtils.saveAsJpeg(bitmaps.get(i), SplitPdfActivity.outputFile(fileInfo, "_" + saved + ".jpg").getPath());
            }
        } while (bitmaps != null && bitmaps.size() == 21);
        // The dialog belongs to the UI thread, so it is dismissed there through a posted task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
        // showMessage posts its own toast to the UI thread, so this worker thread can call it
        // directly.
        showMessage(saved == 0 ? getString(R.string.pages_failed) : getString(R.string.pages_saved, StoragePaths.externalFilesPath));
    }
}
