/*
 * Displays, as a vertical list, the outline entries that the caller stored in the shared
 * OutlineActivityData before starting this screen. Taps on the list go to
 * OutlineItemClickListener.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.OutlineActivityData;
import com.artifex.mupdfdemo.OutlineItem;

import free.pdf.reader.viewer.converter.pdftool.R;

import app.adapters.OutlineAdapter;
import app.ui.listeners.OutlineItemClickListener;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * Lists the outline in OutlineActivityData; a tapped entry's page (from 0) is the result code,
 * going back gives -1.
 */
public class OutlineActivity extends BaseActivity {
    public OutlineItem[] outlineItems;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outline);
        // RESULT_OK is -1, so this is the result left when the user backs out without tapping an
        // entry.
        setResult(RESULT_OK);
        // Whatever the caller last stored here is shown, such as the core.getOutline() value the
        // editor sets before opening its lists.
        outlineItems = OutlineActivityData.get().items;
        recyclerView = (RecyclerView) findViewById(R.id.outline_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OutlineAdapter(this, outlineItems));
        recyclerView.addOnItemTouchListener(new OutlineItemClickListener(this, recyclerView));
    }
}
