package app.ui.listeners;

import android.os.Vibrator;
import android.util.Log;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.RecyclerClickListener;

import pdf.reader.viewer.converter.pdftools.activity.OrganizePagesPDFActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

/**
 * Handles taps and long presses on page thumbnails in the organize screen.
 */
public class OrganizePagesTouchCallback extends RecyclerClickListener {
    public final OrganizePagesPDFActivity activity;

    public OrganizePagesTouchCallback(OrganizePagesPDFActivity activity, RecyclerView rv) {
        super(rv);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.y vh) {
        // Tapping an item holding 1 sets it to 0. Tapping any other item sets every item to 0 and
        // that item to 1.
        if (activity.pageItems.get(vh.g()).pageNumber == 1) {
            activity.pageItems.get(vh.g()).pageNumber = 0;
            activity.adapter.notifyDataSetChanged();
        } else {


            for (PdfSinglePageBean info : activity.pageItems) {
                info.pageNumber = 0;
            }
            activity.pageItems.get(vh.g()).pageNumber = 1;
            activity.adapter.notifyDataSetChanged();


        }
    }

    /**
     * Zero in the 0xff0000 byte of the flags is treated as dragging disabled. The holder's view
     * must be a child of the helper's RecyclerView.
     */
    @Override
    public void onItemLongPress(RecyclerView.y vh) {
        // Starts dragging the pressed item through the activity's touch helper
        if ((activity.itemTouchHelper.m.d(activity.itemTouchHelper.r, vh) & 0xff0000) == 0) {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
        } else if (vh.a_5.getParent() != activity.itemTouchHelper.r) {
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of "
                    + "the RecyclerView which is controlled by this ItemTouchHelper.");
        } else {
            // Any earlier tracker is recycled before a new one is obtained, so only one is held.
            if (activity.itemTouchHelper.t != null) {
                activity.itemTouchHelper.t.recycle();
            }
            activity.itemTouchHelper.t = VelocityTracker.obtain();
            activity.itemTouchHelper.i = 0f;
            activity.itemTouchHelper.h = 0f;
            activity.itemTouchHelper.r(vh, 2);
        }
        // Vibrates for 70 ms on every long press, including ones where the drag was refused above.
        Vibrator vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
    }
}
