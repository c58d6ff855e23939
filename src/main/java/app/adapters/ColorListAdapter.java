/*
 * Shows a caller-supplied list of hex colour strings as swatches in a RecyclerView, with at most
 * one highlighted. The list is held, not copied, and is read on every getItemCount and bind.
 * Binding gives the selected position one background and the rest another, then tints it with the
 * parsed colour. A tap stores the position, rebinds all rows and passes the position and string to
 * the listener if one is set.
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

import java.util.List;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

public class ColorListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<String> colors;

    public ItemViewActionListener listener;

    /**
     * -1 matches no position, so nothing is highlighted until the first tap or until a caller sets
     * an index.
     */
    public int selectedIndex = -1;

    public Context context;


    public ColorListAdapter(Context context, List<String> colorList) {
        inflater = LayoutInflater.from(context);
        this.colors = colorList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorListHolder cHolder = (ColorListHolder) holder;
        // Every string must be one that Color.parseColor accepts, such as "#RRGGBB", or binding
        // throws IllegalArgumentException.
        final String color = colors.get(position);

        if(selectedIndex == position){
            cHolder.swatch.setBackground(context.getResources().getDrawable(R.drawable.s));
        }else{
            cHolder.swatch.setBackground(context.getResources().getDrawable(R.drawable.r));
        }


        // Tinting happens after the background is swapped, so both the selected and the plain
        // drawable take the item's colour; the cast needs each to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) cHolder.swatch.getBackground();
        drawable.setColor(Color.parseColor(color));


        cHolder.itemView.setOnClickListener(new SwatchClickListener(this, position, color));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ay, parent, false);
        ColorListHolder colorListHolder = new ColorListHolder(view);
        colorListHolder.swatch = (TextView) view.findViewById(R.id.bh);
        return colorListHolder;
    }

    public static class ColorListHolder extends RecyclerView.ViewHolder {
        public TextView swatch;

        public ColorListHolder(View itemView) {
            super(itemView);
        }

    }

    public static class SwatchClickListener implements View.OnClickListener {
        public final ColorListAdapter adapter;
        public final int position;
        public final String colorName;

        public SwatchClickListener(ColorListAdapter colorListAdapter, int position, String colorName) {
            this.adapter = colorListAdapter;
            this.position = position;
            this.colorName = colorName;
        }

        @Override
        public void onClick(View v) {
            // The listener keeps the position from its last bind, so rebinding every row here also
            // gives each row a listener with its current position.
            this.adapter.selectedIndex = this.position;
            this.adapter.notifyDataSetChanged();
            ItemViewActionListener itemViewActionListener = this.adapter.listener;
            if (itemViewActionListener != null) {
                itemViewActionListener.onItemClick(this.position, this.colorName);
            }
        }
    }
}
