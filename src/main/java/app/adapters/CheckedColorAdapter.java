/*
 * Shows a fixed row of three colour swatches in a RecyclerView and tracks one selected index,
 * starting at the first. onCreateViewHolder inflates each item and finds its swatch TextView.
 * onBindViewHolder tints the swatch from its hex string and puts a check mark on the selected one.
 * Each item's SwatchClickListener writes the tapped position back into selectedIndex, rebinds
 * every row and passes the choice to the listener if one is set.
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

public class CheckedColorAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<String> colors;

    public ItemViewActionListener listener;

    /**
     * Index into colors of the swatch that shows the check mark; 0 preselects the first entry, and
     * any value outside 0..2 leaves every swatch unchecked.
     */
    public int selectedIndex = 0;

    public Context context;


    public CheckedColorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        colors =new ArrayList<>();
        colors.add("#272727");
        colors.add("#E41D1D");
        colors.add("#4886FD");
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedColorHolder cHolder = (CheckedColorHolder) holder;
        final String color = colors.get(position);

        // Both branches set the same background and differ only in the text, so the selected row
        // is told apart by the check mark alone.
        if(selectedIndex == position){
            cHolder.swatch.setBackground(context.getResources().getDrawable(R.drawable.r));
            cHolder.swatch.setText("√");
        }else{
            cHolder.swatch.setBackground(context.getResources().getDrawable(R.drawable.r));
            cHolder.swatch.setText("");
        }


        // The cast needs the background to be a GradientDrawable, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        GradientDrawable drawable = (GradientDrawable) cHolder.swatch.getBackground();
        drawable.setColor(Color.parseColor(color));


        // A new listener is made on every bind, so the position it captures matches the row after
        // each rebind.
        cHolder.itemView.setOnClickListener(new SwatchClickListener(this, position, color));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ax, parent, false);
        CheckedColorHolder colorPaletteHolder = new CheckedColorHolder(view);
        colorPaletteHolder.swatch = (TextView) view.findViewById(R.id.bh);
        return colorPaletteHolder;
    }

    public static class CheckedColorHolder extends RecyclerView.ViewHolder {
        public TextView swatch;

        public CheckedColorHolder(View itemView) {
            super(itemView);
        }

    }

    public static class SwatchClickListener implements View.OnClickListener {
        public final CheckedColorAdapter adapter;
        public final int position;
        public final String colorName;

        public SwatchClickListener(CheckedColorAdapter checkedColorAdapter, int position, String colorName) {
            this.adapter = checkedColorAdapter;
            this.position = position;
            this.colorName = colorName;
        }

        @Override
        public void onClick(View v) {
            // notifyDataSetChanged rebinds all rows, which clears the old mark and draws the new
            // one; the listener is told only after that.
            this.adapter.selectedIndex = this.position;
            this.adapter.notifyDataSetChanged();
            ItemViewActionListener itemViewActionListener = this.adapter.listener;
            if (itemViewActionListener != null) {
                itemViewActionListener.onItemClick(this.position, this.colorName);
            }
        }
    }
}
