/*
 * Shows the document outline kept in the OutlineActivityData singleton as a vertical list, or a
 * text view when there are no outline items. Each row tap goes through OutlineClickHolder, which
 * reads outlineItems by adapter position, so the array stored here must match the rows the adapter
 * shows.
 */
package app.tools;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OutlineAdapter;
import app.base.BaseFragment;

import com.artifex.mupdfdemo.OutlineActivityData;
import com.artifex.mupdfdemo.OutlineItem;
import com.bumptech.glide.R;

public class CatalogFragment extends BaseFragment {
    public OutlineItem[] outlineItems;
    public RecyclerView recyclerView;
    public OutlineAdapter adapter;
    public TextView titleText;

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "CatalogFragment");

        outlineItems = OutlineActivityData.get().items;

        titleText = (TextView) findViewById(R.id.text);

        recyclerView = (RecyclerView) findViewById(free.pdf.reader.viewer.converter.pdftool.R.id.ee);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        if (null != outlineItems && outlineItems.length > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);

            adapter = new OutlineAdapter(activity, outlineItems);

            LinearLayoutManager lm = new LinearLayoutManager(activity);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(adapter);
            // Added on each load; loadData runs once per instance, so one touch listener is
            // attached.
            recyclerView.addOnItemTouchListener(new OutlineClickHolder(this, recyclerView));
        } else {
            recyclerView.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(free.pdf.reader.viewer.converter.pdftool.R.layout.an, null);
    }
}
