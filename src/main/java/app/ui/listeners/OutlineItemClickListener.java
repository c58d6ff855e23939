/*
 * Handles taps in the outline list: the tapped position is stored in the shared outline data, the
 * page of that outline item becomes the activity's result code, and the activity finishes.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.OutlineActivityData;

import app.ui.widget.RecyclerClickListener;

import pdf.reader.viewer.converter.pdftools.activity.OutlineActivity;

public class OutlineItemClickListener extends RecyclerClickListener {

    public final OutlineActivity outlineActivity;

    public OutlineItemClickListener(OutlineActivity outlineActivity,
                                    RecyclerView recyclerView) {

        super(recyclerView);
        this.outlineActivity = outlineActivity;
    }

    /**
     * Long presses do nothing, so only a tap selects an outline entry.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {

        OutlineActivityData.get().position = vh.getAdapterPosition();
        outlineActivity.setResult(outlineActivity.outlineItems[vh.getAdapterPosition()].page);
        outlineActivity.finish();
    }
}
