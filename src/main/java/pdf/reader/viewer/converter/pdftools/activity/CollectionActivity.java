/*
 * Shows the list of collected files, loaded from the file record store when the screen is created
 * and reloaded whenever an event message of type 1 arrives. An empty-state view is shown exactly
 * when the loaded list has no entries, and the back button closes the screen.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.file.manager.FileRecordStore;
import app.message.EventMessage;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

public class CollectionActivity extends BaseActivity {
    public ImageView backButton;
    public FilesListView filesList;
    public View emptyView;

    /**
     * Runs on the main thread so the list and empty view can be updated directly; messages of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(EventMessage message) {
        if (message.getType() == 1) {
            // Each inner list holds the string fields of one file record, and the outer list's
            // size decides the empty state.
            List<List<String>> data = FileRecordStore.getCollectionFiles();
            filesList.setData(data);
            if (data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.c);
        initWindow();
        backButton = (ImageView) findViewById(R.id.a9);
        filesList = (FilesListView) findViewById(R.id.ca);
        emptyView = (View) findViewById(R.id.c2);
        // Repeats the refresh done in UpData, so any change to how the list or empty state is
        // filled must be made in both places.
        List<List<String>> data = FileRecordStore.getCollectionFiles();
        filesList.setData(data);
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
