/*
 * Marks one row as completed. The status icon and text switch to the success look, and the entry
 * at index is replaced by a new bean built from items with status 1. The adapter then redraws, and
 * updateStatus gets 1 with the same items.
 */
package app.ui.listeners;

import android.util.Log;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.OperationResultMulActivity;
import pdf.reader.viewer.converter.pdftools.entry.MultDataBean;

public class OperationResultUpdateTask implements Runnable {
    public final OperationResultMulActivity activity;
    public final List items;
    public final int index;

    public OperationResultUpdateTask(OperationResultMulActivity activity, List items, int index) {
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override
    public void run() {
        activity.statusIcon.setImageResource(R.mipmap.l);
        activity.statusText.setText("Completed");
        activity.statusText.setTextColor(activity.getResources().getColor(R.color.bb));
        List data = activity.listAdapter.getData();
        // A fresh bean replaces the old entry instead of editing it in place, so index must
        // already exist in data.
        MultDataBean bean = new MultDataBean(items, 1);
        data.set(index, bean);
        Log.e("pdfreader_seze", data.size() + "");
        activity.listAdapter.baseAdapter.notifyDataSetChanged();
        activity.updateStatus(1, items);
    }
}
