// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX RecyclerView): drags an item
// of a RecyclerView with the finger (from startDrag) and asks its Callback to move
// it each time it passes over another item.
package androidx.recyclerview.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only startDrag begins a drag and nothing ever swipes, so onSwiped is never called; the real
 * helper also starts a drag on long press and swipes items.
 */
public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int ACTION_STATE_DRAG = 2;

    final Callback mCallback;
    RecyclerView mRecyclerView;
    RecyclerView.ViewHolder mSelected;
    // Finger position of the last event seen, and where the finger and the item were at the start
    float mLastX, mLastY, mInitialX, mInitialY;
    int mStartLeft, mStartTop;

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    final RecyclerView.OnItemTouchListener mListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            onTouchEvent(rv, e);
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            mLastX = e.getX();
            mLastY = e.getY();
            int action = e.getActionMasked();
            if (mSelected != null && action == MotionEvent.ACTION_MOVE) {
                moveSelected();
            } else if (mSelected != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                RecyclerView.ViewHolder previous = mSelected;
                mSelected = null;
                // clearView runs at once here; the real helper first animates the item back into
                // place.
                mCallback.clearView(mRecyclerView, previous);
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(mListener);
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if ((mCallback.getMovementFlags(mRecyclerView, viewHolder) & 0xff0000) == 0) {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
        } else if (viewHolder.itemView.getParent() != mRecyclerView) {
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of "
                    + "the RecyclerView which is controlled by this ItemTouchHelper.");
        } else if (mSelected == null) {
            mSelected = viewHolder;
            mInitialX = mLastX;
            mInitialY = mLastY;
            mStartLeft = viewHolder.itemView.getLeft();
            mStartTop = viewHolder.itemView.getTop();
        }
    }

    // Keeps the dragged item under the finger and, when the finger is over another item, asks the
    // callback to move the dragged one there.
    void moveSelected() {
        View view = mSelected.itemView;
        float x = mLastX + mRecyclerView.getScrollX();
        float y = mLastY + mRecyclerView.getScrollY();
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            // A child becomes the target as soon as the finger is over it; the real helper picks
            // the target by how far the dragged item's edges have moved past the other items.
            if (child != view && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                if (mCallback.onMove(mRecyclerView, mSelected, mRecyclerView.getChildViewHolder(child))) {
                    mRecyclerView.layoutChildren();
                }
                break;
            }
        }
        view.setTranslationX(mLastX - mInitialX - (view.getLeft() - mStartLeft));
        view.setTranslationY(mLastY - mInitialY - (view.getTop() - mStartTop));
    }

    public abstract static class Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            // Directions for the idle, swipe and drag states, 8 bits each
            return (swipeFlags | dragFlags) | swipeFlags << 8 | dragFlags << (ACTION_STATE_DRAG * 8);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }
    }
}
