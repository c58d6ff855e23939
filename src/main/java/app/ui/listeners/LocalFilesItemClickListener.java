/*
 * Item listener for the local files list in which only long clicks act, opening the
 * multiple-choice screen for the listed files; plain clicks and item actions are ignored.
 */
package app.ui.listeners;

import android.content.Intent;

import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;
import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceLocalActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class LocalFilesItemClickListener implements ItemViewActionListener {

    public final LocalFilesAct activity;

    public LocalFilesItemClickListener(LocalFilesAct activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, Object obj) {
    }

    @Override
    public void onItemLongClick(int i, Object obj) {

        // The screen opens only when no scan is running and the global operation is non-null and
        // exactly empty. That empty value is what goes out as the type extra.
        if (!activity.isLoading && MyApplication.operation != null && MyApplication.operation.equals("")) {

            // The current list is placed in the static cache before the new screen starts; the
            // intent does not carry it.
            LocalFilesAct.cachedFiles = activity.filesListView.dataList;
            Intent intent = new Intent(activity.context, MultipleChoiceLocalActivity.class);
            intent.putExtra("type", MyApplication.operation);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onItemAction(ItemViewActionListener.ActionTypeEnum actionType, int position, Object item, Object extra) {
    }
}
