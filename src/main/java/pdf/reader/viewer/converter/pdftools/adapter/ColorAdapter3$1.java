package pdf.reader.viewer.converter.pdftools.adapter;

import android.view.View;

import app.adapters.CheckedColorAdapter;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class ColorAdapter3$1 implements View.OnClickListener {
    public final CheckedColorAdapter adapter;
    public final int position;
    public final   String colorName;

    public ColorAdapter3$1(CheckedColorAdapter checkedColorAdapter, int position, String colorName) {
        this.adapter = checkedColorAdapter;
        this.position = position;
        this.colorName = colorName;
    }

    @Override
    public void onClick(View v) {
        // The index is stored before the refresh so all rows redraw with the new checked state. No
        // callback fires when the listener is null.
        this.adapter.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
        ItemViewActionListener itemViewActionListener = this.adapter.listener;
        if (itemViewActionListener != null) {
            itemViewActionListener.onItemClick(this.position, this.colorName);
        }
    }
}
