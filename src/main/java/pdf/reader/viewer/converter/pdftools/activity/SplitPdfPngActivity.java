/*
 * Saves chosen pages of a PDF as separate PNG images, using the same pages layout and loading as
 * the split screen. The loader fills the page list on a background thread. The action button saves
 * the bitmap already held by each entry whose pageNumber is 1, so only pages already loaded into
 * the list can be saved. A toast then names the output folder, or says that nothing was chosen.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.file.manager.BitmapUtils;
import app.ui.listeners.SplitPdfPngPageLoader;
import app.ui.listeners.SplitPdfPngRefreshListener;
import app.ui.listeners.SplitPdfPngSelectAllListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

/**
 * Split to images: the file's pages in batches of 21, each checked one saved as a PNG.
 */
public class SplitPdfPngActivity extends BaseActivity {
    public List<String> fileInfo;
    public int currentPage = 0;
    public ProgressDialog loadingDialog;
    public SmartRefreshLayout refreshLayout;
    public PdfSinglePageView pageListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileInfo = (List<String>) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_pages);
        SplitPdfActivity.showTool(this, R.string.pages_images_title, R.string.pages_images);
        pageListView = findViewById(R.id.pages_list);
        refreshLayout = findViewById(R.id.pages_refresh);
        refreshLayout.setOnLoadMoreListener(new SplitPdfPngRefreshListener(this));
        ((CheckBox) findViewById(R.id.pages_select_all)).setOnCheckedChangeListener(new SplitPdfPngSelectAllListener(this));
        findViewById(R.id.pages_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File first = null;
                for (int i = 0; i < pageListView.dataList.size(); i++) {
                    if (pageListView.dataList.get(i).pageNumber == 1) {
                        // Names use the 1-based page number, so entry 0 of "report.pdf" is saved
                        // as "report_1.png".
                        File out = SplitPdfActivity.outputFile(fileInfo, "_" + (i + 1) + ".png");
                        BitmapUtils.saveAsPng(pageListView.dataList.get(i).bitmap, out.getPath());
                        // Keeps the first file written; the toast reports its parent folder, which
                        // is the same for every file.
                        first = first == null ? out : first;
                    }
                }
                showMessage(first == null ? getString(R.string.pages_none) : getString(R.string.pages_saved, first.getParent()));
            }
        });
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.pages_loading));
        new Thread(new SplitPdfPngPageLoader(this, 0)).start();
    }
}
