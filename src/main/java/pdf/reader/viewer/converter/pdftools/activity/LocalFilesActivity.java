/*
 * Shows the stored PDF records and keeps them in step with the device. showFiles reads
 * FileRecordStore synchronously. loadFiles posts event 14 and then runs scanAndPruneMissingFiles;
 * when the scan posts event 1, UpData calls showFiles again on the main thread. onCreate shows the
 * stored records at once and then asks for the storage permission, and a grant leads to loadFiles.
 * onDestroy clears MyApplication.operation, so a tool picked here does not carry over to the next
 * screen.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.file.manager.FileRecordStore;
import app.file.manager.PermissionHelper;
import app.message.EventMessage;
import app.ui.listeners.LocalFilesItemListener;
import app.ui.listeners.LocalFilesRefreshListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

/**
 * The device's PDFs from file_details; also the picker of the tools, whose operation a tap runs.
 * Pulling the list, or granting the storage permission, scans the device again.
 */
public class LocalFilesActivity extends BaseActivity {
    /**
     * MainActivity uses the same request code for its own permission request and checks for it in
     * its result handler.
     */
    public static final int STORAGE_REQUEST = 10006;

    public FilesListView filesListView;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_files);
        initWindow();
        findViewById(R.id.a9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        filesListView = (FilesListView) findViewById(R.id.ca);
        emptyView = findViewById(R.id.c2);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.files_refresh);
        refreshLayout.setOnRefreshListener(new LocalFilesRefreshListener(this));
        filesListView.setItemViewActionListener(new LocalFilesItemListener(this));
        // Stored records are shown before any permission answer or scan, so the list is not blank
        // while the user decides.
        showFiles();
        // The result of this request arrives in onRequestPermissionsResult below.
        PermissionHelper.showPermissionRationale(this, STORAGE_REQUEST, getString(R.string.files_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial, or an empty grantResults when the request is
        // cancelled, starts no scan and leaves the stored list as it is.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFiles();
        }
    }

    // Scans the device; the lists reload on the event 1 the scan posts when done
    public static void loadFiles() {
        // This is posted before the scan begins.
        EventBus.getDefault().post(new EventMessage(14));
        FileRecordStore.scanAndPruneMissingFiles();
    }

    /**
     * Touches views, so it must run on the main thread; UpData's ThreadMode.MAIN ensures that for
     * event deliveries. For example, zero records make the empty view VISIBLE, and three records
     * make it GONE.
     */
    public void showFiles() {
        List<List<String>> data = FileRecordStore.getAllFileData();
        filesListView.setData(data);
        emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    // 1: the files changed; 10: a watermark picked here is done
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(EventMessage message) {
        // Any event type other than 1 or 10 is ignored.
        if (message.getType() == 1) {
            showFiles();
        } else if (message.getType() == 10) {
            showMessage(getString(R.string.files_watermark_done));
        }
    }

    // Leaving the picker ends the tool
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.operation = "";
    }
}
