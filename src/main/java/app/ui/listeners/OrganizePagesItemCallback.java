/*
 * Lets pages in OrganizePagesPDFActivity's grid be reordered by dragging, keeping pageItems in the
 * same order the adapter shows.
 */
package app.ui.listeners;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pdf.reader.viewer.converter.pdftools.activity.OrganizePagesPDFActivity;

public class OrganizePagesItemCallback extends ItemTouchHelper.Callback {
    public final OrganizePagesPDFActivity activity;

    public OrganizePagesItemCallback(OrganizePagesPDFActivity activity) {
        this.activity = activity;
    }

    // Pages move in every direction of the grid; no swipe
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    // The dragged page takes the place of the one under it
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Remove-then-insert shifts the rows in between: in [A,B,C,D], moving 1 to 3 gives
        // [A,C,D,B]. This matches notifyItemMoved(1, 3).
        activity.pageItems.add(to, activity.pageItems.remove(from));
        activity.adapter.notifyItemMoved(from, to);
        // Returning true tells the helper the move took place, so the drag carries on from the new
        // position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base call resets the helper's own drag state. The row background is then set
        // transparent once the interaction ends.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
