/*
 * Marks one row of the multi-file result list as failed. The status icon and text switch to the
 * failure look, and the row's bean gets status 2. The adapter then redraws, and updateStatus
 * receives 2 with the bean's files.
 */
package app.ui.listeners;

import android.util.Log;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.OperationResultMulActivity;
import pdf.reader.viewer.converter.pdftools.entry.MultDataBean;

public class OperationResultFailTask implements Runnable {
    public final OperationResultMulActivity activity;
    public final int position;

    public OperationResultFailTask(OperationResultMulActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // This changes views, so it has to run on the main thread.
        activity.statusIcon.setImageResource(R.mipmap.m);
        activity.statusText.setText("Failed");
        activity.statusText.setTextColor(activity.getResources().getColor(R.color.bp));
        final List data = activity.listAdapter.getData();
        // position must index an existing entry, or get throws. The same bean is edited in place
        // and written back.
        MultDataBean bean = (MultDataBean) data.get(position);
        bean.status = 2;
        data.set(position, bean);
        Log.e("pdfreader_seze", data.size() + "");
        activity.listAdapter.baseAdapter.notifyDataSetChanged();
        activity.updateStatus(2, bean.files);
    }
}
