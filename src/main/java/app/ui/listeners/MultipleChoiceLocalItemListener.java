/*
 * Implements the item-view callbacks with empty bodies, so clicks, long clicks and item actions on
 * list entries have no effect. The activity passed to the constructor is not kept.
 */
package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceLocalActivity;
import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class MultipleChoiceLocalItemListener implements ItemViewActionListener {
    public MultipleChoiceLocalItemListener(MultipleChoiceLocalActivity activity) {
    }

    @Override
    public void onItemAction(ActionTypeEnum actionTypeEnum, int position, Object item, Object extra) {

    }

    @Override
    public void onItemClick(final int position, final Object object) {
    }

    @Override
    public void onItemLongClick(final int position, final Object object) {
    }
}
