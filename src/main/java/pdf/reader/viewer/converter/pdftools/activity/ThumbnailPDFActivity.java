/*
 * Shows a PDF's pages as a thumbnail list that cannot be checked, and opens the reader at a tapped
 * page. onCreate keeps the list view's own data list and adapter in fields, where the load task
 * and the load-more listener can reach them. The first pages load on a background thread behind a
 * progress dialog. A tap starts MuPDFActivity with the same record and the tapped position; long
 * clicks and other item actions do nothing.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ThumbnailPDFLoadTask;
import app.ui.listeners.ThumbnailRefreshListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.Serializable;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

/**
 * Thumbnails: the file's pages in batches of 21; a tap opens the reader at that page.
 */
public class ThumbnailPDFActivity extends BaseActivity implements ItemViewActionListener {
    public List<String> fileInfo;
    public int loadedPage = 0;
    public ProgressDialog loadingDialog;
    public SmartRefreshLayout refreshLayout;
    public List<PdfSinglePageBean> pageList;
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileInfo = (List<String>) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_pages);
        // Passing 0 as the action text hides the button, since this screen saves nothing.
        SplitPdfActivity.showTool(this, R.string.pages_thumbnail_title, 0);
        PdfSinglePageView pageView = findViewById(R.id.pages_list);
        pageView.checkable = false;
        pageView.itemViewActionListener = this;
        // These fields refer to the view's own list and adapter objects, so pages added to
        // pageList show once adapter is notified.
        pageList = pageView.dataList;
        adapter = pageView.adapter;
        refreshLayout = findViewById(R.id.pages_refresh);
        refreshLayout.setOnLoadMoreListener(new ThumbnailRefreshListener(this));
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.pages_loading));
        new Thread(new ThumbnailPDFLoadTask(this, 0)).start();
    }

    @Override
    public void onItemClick(int position, Object item) {
        Intent intent = new Intent(context, MuPDFActivity.class);
        intent.putExtra("data", (Serializable) fileInfo);
        // The tapped row's index in the list is sent as the "page" extra.
        intent.putExtra("page", position);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position, Object item) {
    }

    @Override
    public void onItemAction(ActionTypeEnum actionType, int position, Object item, Object extra) {
    }
}
