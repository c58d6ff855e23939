/*
 * An item listener for the recent files list whose click, long-click and action callbacks all do
 * nothing. The activity given to the constructor is not kept.
 */
package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceRecentActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class RecentItemActionListener implements ItemViewActionListener {

    public RecentItemActionListener(MultipleChoiceRecentActivity activity) {
    }

    @Override
    public void onItemClick(int position, Object object) {
    }

    @Override
    public void onItemLongClick(int position, Object object) {
    }

    @Override
    public void onItemAction(ActionTypeEnum actionType, int position, Object item, Object extra) {
    }
}
