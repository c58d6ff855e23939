/*
 * Reacts to the home file list only on a long press, opening MultipleChoiceRecentActivity with the
 * fragment's activity as context. Plain taps and item actions are ignored, whatever position or
 * data item they carry.
 */
package app.tools;

import android.content.Intent;

import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceRecentActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class FilesListListener implements ItemViewActionListener {
    public final HomeFragment fragment;

    public FilesListListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(int position, Object dataItem) {
        Intent intent = new Intent(fragment.activity, MultipleChoiceRecentActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(int position, Object dataItem) {

    }

    @Override
    public void onItemAction(ItemViewActionListener.ActionTypeEnum actionType, int position, Object dataItem, Object extraData) {

    }
}
