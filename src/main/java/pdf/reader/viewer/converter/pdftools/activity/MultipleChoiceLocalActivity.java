/*
 * Lets the user tick several files, then delete them or send them to ConvertActivity. loadFiles
 * and itemListener are the hooks a subclass overrides to change the source and the tap handling,
 * as MultipleChoiceRecentActivity does; onCreate calls both.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.listeners.MultipleChoiceLocalItemListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

/**
 * Ticks several of the folder's files to delete them or convert them together.
 */
public class MultipleChoiceLocalActivity extends BaseActivity {
    public FilesListView filesListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_choice);
        initWindow();
        findViewById(R.id.a9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        filesListView = (FilesListView) findViewById(R.id.ca);
        // Multiple mode is set before the data, so rows are laid out for ticking.
        filesListView.multiple = true;
        // The data is LocalFilesAct.cachedFiles itself, not a copy, so both screens hold the same
        // list object.
        filesListView.setData(loadFiles());
        filesListView.setItemViewActionListener(itemListener());
        findViewById(R.id.files_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loops over a copy of the selection, so any change delete makes to the list or
                // the selection cannot disturb the loop.
                for (List<String> record : new ArrayList<>(filesListView.selected)) filesListView.delete(record);
            }
        });
        findViewById(R.id.files_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection starts nothing.
                if (filesListView.selected.isEmpty()) return;
                Intent intent = new Intent(context, ConvertActivity.class);
                intent.putExtra("type", "mul");
                // A fresh ArrayList gives a serializable snapshot; ticks made after this point do
                // not reach the started screen.
                intent.putExtra("data", new ArrayList<>(filesListView.selected));
                startActivity(intent);
            }
        });
    }

    /**
     * The hook for the list source; here it is the folder scan's cache.
     */
    public List<List<String>> loadFiles() {
        return LocalFilesAct.cachedFiles;
    }

    /**
     * The hook for tap handling.
     */
    public ItemViewActionListener itemListener() {
        return new MultipleChoiceLocalItemListener(this);
    }
}
