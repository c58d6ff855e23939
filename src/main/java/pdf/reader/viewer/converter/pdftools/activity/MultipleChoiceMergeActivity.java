/*
 * Lets the user tick PDFs for a merge from the stored records. The next button needs at least two
 * ticks, then passes a copy of the selection to MergePDFActivity. UpData reloads the records when
 * event 1 arrives, on the main thread, because it touches the list.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.file.manager.FileRecordStore;
import app.file.manager.PdfUtils;
import app.message.EventMessage;
import app.ui.listeners.MultipleChoiceMergeItemListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

/**
 * Ticks the PDFs to merge; they go to MergePDFActivity in the order they were ticked. The list
 * follows the device scan (event 1).
 */
public class MultipleChoiceMergeActivity extends BaseActivity {
    public FilesListView filesListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_choice);
        initWindow();
        filesListView = (FilesListView) findViewById(R.id.merge_choice_files);
        // Multiple mode is set before setData, so rows are laid out for ticking.
        filesListView.multiple = true;
        filesListView.setData(FileRecordStore.getAllFileData());
        filesListView.setItemViewActionListener(new MultipleChoiceMergeItemListener(this));
        findViewById(R.id.merge_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero or one tick shows a toast and stays here; two or more go on.
                // MergePDFActivity.merge applies the same minimum.
                if (filesListView.selected.size() < 2) {
                    PdfUtils.showToast(context, R.string.merge_pick_more);
                    return;
                }
                Intent intent = new Intent(context, MergePDFActivity.class);
                // A copy as an ArrayList, so the extra is serializable and later ticks do not
                // change it.
                intent.putExtra("data", new ArrayList<>(filesListView.selected));
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(EventMessage message) {
        // Other event types are ignored.
        if (message.getType() == 1) {
            filesListView.setData(FileRecordStore.getAllFileData());
        }
    }
}
