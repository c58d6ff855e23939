/*
 * Shows a fixed palette of nine hex colour swatches in a RecyclerView and highlights the one last
 * tapped. onCreateViewHolder inflates each row and looks up its swatch TextView. onBindViewHolder
 * compares the position with selectedIndex to pick the highlighted or plain background, then tints
 * it. A tap goes through SwatchClickListener, which updates selectedIndex, rebinds all rows and
 * reports the position and colour string to the listener if one is set.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class ColorPaletteAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<String> colors;

    public ItemViewActionListener listener;

    /**
     * -1 matches no position, so no swatch is highlighted until a tap; for example, tapping the
     * fourth swatch sets it to 3.
     */
    public int selectedIndex = -1;

    public Context context;


    public ColorPaletteAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The order of these entries fixes the positions reported to the listener, so inserting or
        // reordering entries changes what each index means to callers.
        colors =new ArrayList<>();
        colors.add("#FFFF00");
        colors.add("#00FF00");
        colors.add("#0000FF");
        colors.add("#FF0000");
        colors.add("#019A03");
        colors.add("#9802FE");
        colors.add("#00FFFF");
        colors.add("#FFFFFF");
        colors.add("#000000");
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorPaletteHolder cHolder = (ColorPaletteHolder) holder;
        final String color = colors.get(position);

        if(selectedIndex == position){
            cHolder.swatch.setBackground(context.getResources().getDrawable(R.drawable.s));
        }else{
            cHolder.swatch.setBackground(context.getResources().getDrawable(R.drawable.r));
        }


        // getBackground returns the drawable just set, and the cast requires it to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) cHolder.swatch.getBackground();
        drawable.setColor(Color.parseColor(color));


        cHolder.itemView.setOnClickListener(new SwatchClickListener(this, position, color));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ax, parent, false);
        ColorPaletteHolder colorPaletteHolder = new ColorPaletteHolder(view);
        colorPaletteHolder.swatch = (TextView) view.findViewById(R.id.bh);
        return colorPaletteHolder;
    }

    public static class ColorPaletteHolder extends RecyclerView.ViewHolder {
        public TextView swatch;

        public ColorPaletteHolder(View itemView) {
            super(itemView);
        }

    }

    public static class SwatchClickListener implements View.OnClickListener {
        public final ColorPaletteAdapter adapter;
        public final int position;
        public final String colorName;

        /**
         * Holds the adapter itself rather than a copy of its state, so onClick changes the adapter
         * that bound the row.
         */
        public SwatchClickListener(ColorPaletteAdapter adapter, int position, String colorName) {
            this.adapter = adapter;
            this.position = position;
            this.colorName = colorName;
        }

        @Override
        public void onClick(View v) {
            this.adapter.selectedIndex = this.position;
            this.adapter.notifyDataSetChanged();
            ItemViewActionListener itemViewActionListener = this.adapter.listener;
            if (itemViewActionListener != null) {
                itemViewActionListener.onItemClick(this.position, this.colorName);
            }
        }
    }
}
