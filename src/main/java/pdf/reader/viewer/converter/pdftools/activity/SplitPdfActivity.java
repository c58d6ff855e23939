/*
 * Writes a chosen subset of a PDF's pages as a new file, and holds two helpers that the other page
 * screens share. onCreate loads the first pages on a background thread behind a progress dialog,
 * and more are added when the list is pulled past its end. The action button copies every page
 * whose list entry has pageNumber 1 from the source into an empty document. It saves that document
 * as "<name>_split.pdf" in the app's files folder. showTool sets up the shared pages layout, and
 * outputFile builds every page tool's output path.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.storage.StoragePaths;
import app.ui.listeners.SelectAllPagesListener;
import app.ui.listeners.SplitPdfPageLoader;
import app.ui.listeners.SplitPdfRefreshListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

/**
 * Split: the file's pages in batches of 21, the checked ones written as a new PDF.
 */
public class SplitPdfActivity extends BaseActivity {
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
        showTool(this, R.string.pages_split_title, R.string.pages_split);
        pageListView = findViewById(R.id.pages_list);
        refreshLayout = findViewById(R.id.pages_refresh);
        refreshLayout.setOnLoadMoreListener(new SplitPdfRefreshListener(this));
        ((CheckBox) findViewById(R.id.pages_select_all)).setOnCheckedChangeListener(new SelectAllPagesListener(this));
        findViewById(R.id.pages_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File out = outputFile(fileInfo, "_split.pdf");
                // Both documents stay open until the target is saved. The try closes them on every
                // path, including the early return when no page is taken.
                try (PDDocument source = PDDocument.load(new File(fileInfo.get(4))); PDDocument target = new PDDocument()) {
                    // List position i is read as source page index i, so the list must hold the
                    // pages in file order starting from the first.
                    for (int i = 0; i < pageListView.dataList.size(); i++) {
                        if (pageListView.dataList.get(i).pageNumber == 1) {
                            target.importPage(source.getPage(i));
                        }
                    }
                    // When no page is taken, a message is shown and no empty file is written.
                    if (target.getNumberOfPages() == 0) {
                        showMessage(getString(R.string.pages_none));
                        return;
                    }
                    target.save(out);
                    showMessage(getString(R.string.pages_saved, out.getPath()));
                } catch (Exception e) {
                    showMessage(getString(R.string.pages_failed));
                }
            }
        });
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.pages_loading));
        // Loading starts only after the listeners are set; the loader gets this activity and the
        // starting value 0.
        new Thread(new SplitPdfPageLoader(this, 0)).start();
    }

    /**
     * Sets up the page tools' shared layout: back, title, the tool's button text (0 hides the
     * button); the select-all box shows only on the split screens. The list loads more pages at
     * its end but has nothing to refresh.
     */
    public static void showTool(final BaseActivity activity, int title, int action) {
        activity.initWindow();
        ((SmartRefreshLayout) activity.findViewById(R.id.pages_refresh)).setEnableRefresh(false);
        ((TextView) activity.findViewById(R.id.pages_title)).setText(title);
        TextView button = activity.findViewById(R.id.pages_action);
        // A 0 resource id stands for no text: ThumbnailPDFActivity passes 0 and gets no button.
        if (action == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(action);
        }
        // Only the two split screens keep the select-all box visible.
        if (!(activity instanceof SplitPdfActivity || activity instanceof SplitPdfPngActivity)) {
            activity.findViewById(R.id.pages_select_all).setVisibility(View.GONE);
        }
        activity.findViewById(R.id.pages_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * Where a page tool writes its result: the app's files folder, named after the record's file,
     * e.g. "report.pdf" with "_split.pdf" gives "report_split.pdf".
     */
    public static File outputFile(List<String> fileInfo, String suffix) {
        // The case-insensitive pattern strips only a trailing ".pdf". So "Scan.PDF" gives
        // "Scan_split.pdf", while "notes.txt" keeps its whole name and gives
        // "notes.txt_split.pdf".
        return new File(StoragePaths.externalFilesPath, fileInfo.get(0).replaceAll("(?i)\\.pdf$", "") + suffix);
    }
}
