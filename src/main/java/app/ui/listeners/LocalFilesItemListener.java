/*
 * Receives item click, long-click and action callbacks for the local files screen; the constructor
 * keeps nothing from the activity, and every callback returns without doing anything.
 */
package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class LocalFilesItemListener implements ItemViewActionListener {

    public LocalFilesItemListener(LocalFilesActivity activity) {

    }

    @Override
    public void onItemClick(int position, Object data) {

    }

    @Override
    public void onItemLongClick(int position, Object data) {

    }

    @Override
    public void onItemAction(ActionTypeEnum actionType, int position, Object v, Object data) {

    }
}
