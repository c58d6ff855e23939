/*
 * Loads every page of the chosen file into a page list on a background thread and lets the user
 * reorder the pages by dragging. The shown list and pageItems are the same object, so moves made
 * by the drag callback change what the save button writes. The save opens the source with PDFBox
 * and copies each page into a new document in list order.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.OrganizePagesItemCallback;
import app.ui.listeners.OrganizePagesLoadTask;
import app.ui.listeners.OrganizePagesTouchCallback;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

/**
 * Organize: every page of the file; a long press drags a page to a new place, and the pages are
 * saved as a new PDF in the order shown (pageCount is each one's original page, from 1).
 */
public class OrganizePagesPDFActivity extends BaseActivity {
    public List<String> filePaths;
    public ProgressDialog progressDialog;
    public List<PdfSinglePageBean> pageItems;
    public RecyclerView.Adapter adapter;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a file record whose index 4 is the path read on save.
        filePaths = (List<String>) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_pages);
        SplitPdfActivity.showTool(this, R.string.pages_organize_title, R.string.pages_organize);
        PdfSinglePageView pageView = findViewById(R.id.pages_list);
        // Pages are only dragged here, never selected.
        pageView.checkable = false;
        pageItems = pageView.dataList;
        adapter = pageView.adapter;
        itemTouchHelper = new ItemTouchHelper(new OrganizePagesItemCallback(this));
        itemTouchHelper.attachToRecyclerView(pageView);
        pageView.addOnItemTouchListener(new OrganizePagesTouchCallback(this, pageView));
        findViewById(R.id.pages_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File out = SplitPdfActivity.outputFile(filePaths, "_organized.pdf");
                // Both documents are closed when the block ends, which is after the save.
                try (PDDocument source = PDDocument.load(new File(filePaths.get(4))); PDDocument target = new PDDocument()) {
                    for (PdfSinglePageBean page : pageItems) {
                        // pageCount is 1-based and getPage is 0-based, so a shown order of 3, 1, 2
                        // copies source pages 2, 0 and 1.
                        target.importPage(source.getPage(page.pageCount - 1));
                    }
                    target.save(out);
                    showMessage(getString(R.string.pages_saved, out.getPath()));
                } catch (Exception e) {
                    showMessage(getString(R.string.pages_failed));
                }
            }
        });
        progressDialog = ProgressDialog.show(this, null, getString(R.string.pages_loading));
        new Thread(new OrganizePagesLoadTask(this)).start();
    }
}
