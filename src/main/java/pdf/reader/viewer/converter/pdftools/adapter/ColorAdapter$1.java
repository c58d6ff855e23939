package pdf.reader.viewer.converter.pdftools.adapter;

import android.view.View;

import app.adapters.ColorPaletteAdapter;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class ColorAdapter$1 implements View.OnClickListener {
    public final ColorPaletteAdapter adapter;
    public final   int position;
    public final   String colorName;

    public ColorAdapter$1(ColorPaletteAdapter adapter, int position, String colorName) {
        this.adapter = adapter;
        this.position = position;
        this.colorName = colorName;
    }

    @Override
    public void onClick(View v) {
        // The index is set before the full refresh so every row rebinds against the new selection.
        // A null listener is skipped.
        this.adapter.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
        ItemViewActionListener itemViewActionListener = this.adapter.listener;
        if (itemViewActionListener != null) {
            itemViewActionListener.onItemClick(this.position, this.colorName);
        }
    }
}
