/*
 * Lists the PDFs found under the external storage root, scanning again on every start and restart.
 * onCreate wires the views, a LocalFilesMessageHandler, the tap listener and the pull-to-refresh
 * listener, then calls loadFiles. loadFiles empties the list, starts the spinner and hands path
 * and the handler to a LocalFilesScanThread, so results come back through the handler rather than
 * through a return value. The static cachedFiles is the list MultipleChoiceLocalActivity reads for
 * its selection screen, so both screens share that one object.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.LocalFilesItemClickListener;
import app.ui.listeners.LocalFilesLoadListener;
import app.ui.listeners.LocalFilesMessageHandler;
import app.ui.listeners.LocalFilesScanThread;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

/**
 * The PDFs of the storage's top folder, listed by LocalFilesScanThread as they are found. A long
 * press selects several of them (MultipleChoiceLocalActivity).
 */
public class LocalFilesAct extends BaseActivity {
    // The loaded rows, handed to MultipleChoiceLocalActivity
    public static List<List<String>> cachedFiles = new ArrayList<>();

    /**
     * Set to true by loadFiles before each scan; this class never sets it back to false.
     */
    public boolean isLoading;
    public FilesListView filesListView;
    public View loadingView;
    public AnimationDrawable loadingAnimation;
    public View emptyView;
    /**
     * Read once, when the activity is constructed; it is both the folder the scan walks and the
     * title shown at the top.
     */
    public String path = Environment.getExternalStorageDirectory().getPath();
    public LocalFilesMessageHandler handler;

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
        ((TextView) findViewById(R.id.files_title)).setText(path);
        filesListView = (FilesListView) findViewById(R.id.ca);
        emptyView = findViewById(R.id.c2);
        loadingView = findViewById(R.id.l);
        // The loading view is cast to ImageView and its drawable to AnimationDrawable. If the
        // layout supplies anything else, onCreate throws ClassCastException.
        loadingAnimation = (AnimationDrawable) ((ImageView) loadingView).getDrawable();
        // This must be created before loadFiles runs, because loadFiles passes activity.handler to
        // the scan thread.
        handler = new LocalFilesMessageHandler(this);
        filesListView.setItemViewActionListener(new LocalFilesItemClickListener(this));
        ((SmartRefreshLayout) findViewById(R.id.files_refresh)).setOnRefreshListener(new LocalFilesLoadListener(this));
        // The first scan starts here, so the spinner is running before the screen is drawn.
        loadFiles(this);
    }

    // Back from another screen the folder is listed again, as files may be gone or renamed
    @Override
    protected void onRestart() {
        super.onRestart();
        loadFiles(this);
    }

    /**
     * Empties the list before scanning, so a reload from onRestart or a pull does not leave rows
     * from the earlier scan beside the new ones. The spinner starts before the thread does, so it
     * is already visible when the first result arrives.
     */
    public static void loadFiles(LocalFilesAct activity) {
        activity.isLoading = true;
        activity.filesListView.setData(new ArrayList<List<String>>());
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingAnimation.start();
        new LocalFilesScanThread(activity, activity.path, activity.handler).start();
    }
}
