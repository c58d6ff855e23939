/*
 * Implements every item-view callback as a no-op, so clicks, long clicks and item actions do
 * nothing. The constructor ignores the activity it receives and stores no state.
 */
package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceMergeActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class MultipleChoiceMergeItemListener implements ItemViewActionListener {
    public MultipleChoiceMergeItemListener(MultipleChoiceMergeActivity activity) {
    }

    @Override
    public void onItemLongClick(int position, final Object object) {
    }

    @Override
    public void onItemClick(int position, final Object object) {
    }

    @Override
    public void onItemAction(ActionTypeEnum actionTypeEnum, int position, Object item, Object extra) {

    }
}
