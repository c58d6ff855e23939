/*
 * Lets a list react to row taps and long presses without listeners on each row view. Every touch
 * event is fed to a GestureDetector. The detector finds the row under the finger and calls the
 * subclass's abstract callbacks with that row's holder. Touches are never intercepted, so
 * scrolling and child views keep working.
 */
package app.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into onItemClick/onItemLongClick with the
 * row's holder. Add it with recyclerView.addOnItemTouchListener.
 */
public abstract class RecyclerClickListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final GestureDetector gestureDetector;

    public RecyclerClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector needs a Context, which is taken from the RecyclerView.
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) {
                    onItemClick(vh);
                }
                // Returning true tells the detector the tap was handled, even on empty space
                // between rows.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) {
                    onItemLongClick(vh);
                }
            }
        });
    }

    // The holder of the row under the touch, or null between rows
    RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The holder belongs to the row view found under the touch coordinates.
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event must pass through the detector so that it sees whole gestures, from down to
        // up.
        gestureDetector.onTouchEvent(e);
        // Never claims the stream, so the RecyclerView keeps scrolling and the rows keep their own
        // touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
