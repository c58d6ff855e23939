/*
 * Callbacks for the list views: FilesListView calls onItemLongClick and onItemAction, and
 * PdfSinglePageView calls onItemClick.
 */
package pdf.reader.viewer.converter.pdftools.views;

/**
 * Item events of the app's lists: a click, a long click, and an action (such as delete) on an item.
 */
public interface ItemViewActionListener {
    void onItemClick(int position, Object item);

    void onItemLongClick(int position, Object item);

    void onItemAction(ActionTypeEnum actionType, int position, Object item, Object extra);

    enum ActionTypeEnum {
        Del
    }
}
