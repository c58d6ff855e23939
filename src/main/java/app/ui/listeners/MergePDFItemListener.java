/*
 * Handles item callbacks from the merge screen's file list. Only a delete action does anything: it
 * removes that entry from the activity's shared file list and hands the list back to the list
 * view.
 */
package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.MergePDFActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class MergePDFItemListener implements ItemViewActionListener {

    private final MergePDFActivity activity;

    public MergePDFItemListener(MergePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object data) {

    }

    @Override
    public void onItemLongClick(int position, Object data) {

    }

    @Override
    public void onItemAction(ActionTypeEnum actionType, int position, Object v, Object data) {
        if (actionType == ActionTypeEnum.Del) {

            // The position must be a valid index into fileList, or remove throws
            // IndexOutOfBoundsException.
            activity.fileList.remove(position);
            // Passing the shortened list back keeps the view in step with fileList.
            activity.fileListView.setData(activity.fileList);
        }
    }
}
