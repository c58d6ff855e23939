/*
 * Handles taps and long presses on OrganizePagesPDFActivity's page grid. Each bean's pageNumber
 * serves as a 0 or 1 selection flag.
 */
package app.ui.listeners;

import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.RecyclerClickListener;

import pdf.reader.viewer.converter.pdftools.activity.OrganizePagesPDFActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class OrganizePagesTouchCallback extends RecyclerClickListener {
    public final OrganizePagesPDFActivity activity;

    public OrganizePagesTouchCallback(OrganizePagesPDFActivity activity, RecyclerView rv) {
        super(rv);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        // Tapping the item holding 1 clears it. Tapping any other item clears every item and sets
        // that one to 1, so at most one item holds 1 afterwards. With [0,1,0], tapping index 2
        // gives [0,0,1], and tapping it again gives [0,0,0].
        if (activity.pageItems.get(vh.getLayoutPosition()).pageNumber == 1) {
            activity.pageItems.get(vh.getLayoutPosition()).pageNumber = 0;
            activity.adapter.notifyDataSetChanged();
        } else {


            for (PdfSinglePageBean info : activity.pageItems) {
                info.pageNumber = 0;
            }
            activity.pageItems.get(vh.getLayoutPosition()).pageNumber = 1;
            activity.adapter.notifyDataSetChanged();


        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
        // Starts dragging the pressed item through the activity's touch helper
        activity.itemTouchHelper.startDrag(vh);
        // Vibrates for 70 ms on every long press, including ones where the helper refuses the drag.
        Vibrator vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
    }
}
