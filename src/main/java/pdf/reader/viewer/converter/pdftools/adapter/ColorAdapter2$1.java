package pdf.reader.viewer.converter.pdftools.adapter;

import android.view.View;

import app.adapters.ColorListAdapter;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class ColorAdapter2$1 implements View.OnClickListener {
    public final ColorListAdapter adapter;
    public final   int position;
    public final   String colorName;

    public ColorAdapter2$1(ColorListAdapter colorListAdapter, int position, String colorName) {
        this.adapter = colorListAdapter;
        this.position = position;
        this.colorName = colorName;
    }

    @Override
    public void onClick(View v) {
        // The selection must change before notifyDataSetChanged so rebinding rows see it. The
        // listener is optional; without one, the click only updates the highlight.
        this.adapter.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
        ItemViewActionListener itemViewActionListener = this.adapter.listener;
        if (itemViewActionListener != null) {
            itemViewActionListener.onItemClick(this.position, this.colorName);
        }
    }
}
