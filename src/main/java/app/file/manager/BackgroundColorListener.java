/*
 * Sets the PDF reader's background color when a list item is tapped. The item must be a color
 * String that Color.parseColor accepts, such as "#FFFFFF". Long clicks and other item actions do
 * nothing.
 */
package app.file.manager;

import android.graphics.Color;

import com.artifex.mupdfdemo.MuPDFReaderView;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public final class BackgroundColorListener implements ItemViewActionListener {
    public final MuPDFReaderView readerView;

    public BackgroundColorListener(MuPDFReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onItemClick(int i, Object t) {
        readerView.setBackGroundColor(Color.parseColor((String) t));
    }

    @Override
    public void onItemLongClick(int i, Object t) {
    }

    @Override
    public void onItemAction(ItemViewActionListener.ActionTypeEnum actionType, int position, Object item, Object extra) {
    }
}
