// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): makes and binds
// one view holder per adapter item (no recycling) and lays them out as its layout manager says,
// in a list or grid that scrolls; touches go to its item touch listeners first.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    Adapter mAdapter;
    LayoutManager mLayout;
    // Holders in adapter order; child i of this view is the item view of holder i
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    OnItemTouchListener mInterceptingListener;
    // Length of the laid-out content along the scrolling axis, padding included
    int mContentLength;
    int mCrossMax;
    boolean mDragging;
    float mDownX, mDownY, mLastX, mLastY;
    final int mTouchSlop;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        dataChanged();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        dataChanged();
    }

    /**
     * Ignored in this stub; in AndroidX a fixed size lets adapter content changes skip remeasuring
     * the RecyclerView itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    // Binds every item again: holders already made are kept, missing ones made, surplus
    // ones dropped, and the children put in adapter order.
    void dataChanged() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            if (holder == null) {
                // Every holder is created with view type 0, whereas AndroidX passes
                // getItemViewType(position), so an adapter with several view types gets only one
                // kind of holder here.
                holder = mAdapter.onCreateViewHolder(this, 0);
                mHolders.add(holder);
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
        }
        while (mHolders.size() > count) {
            mHolders.remove(mHolders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            View view = mHolders.get(i).itemView;
            if (getChildAt(i) != view) {
                if (view.getParent() == this) {
                    removeView(view);
                }
                addView(view, i);
            }
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * After the move this stub binds every item again, while AndroidX moves only the one item and
     * binds nothing.
     */
    void moveHolder(int from, int to) {
        if (from >= 0 && to >= 0 && from < mHolders.size() && to < mHolders.size()) {
            mHolders.add(to, mHolders.remove(from));
        }
        dataChanged();
    }

    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /**
     * This stub scrolls through View's own scroll offset, so getScrollX and getScrollY change
     * here, while AndroidX's RecyclerView keeps them at zero and moves its children instead.
     */
    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        boolean vertical = vertical();
        int current = vertical ? getScrollY() : getScrollX();
        int max = Math.max(0, mContentLength - (vertical ? getHeight() : getWidth()));
        int next = Math.max(0, Math.min(max, current + (vertical ? y : x)));
        if (next == current) {
            return;
        }
        if (vertical) {
            super.scrollTo(0, next);
        } else {
            super.scrollTo(next, 0);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : next - current, vertical ? next - current : 0);
        }
    }

    boolean vertical() {
        return mLayout != null && mLayout.canScrollVertically();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? mContentLength : getHeight();
    }

    int spans() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanCount() : 1;
    }

    // Goes through the items in rows of spanCount (one row for a list): measures them (each gets
    // its own length along the scrolling axis and an equal share across it) or places them.
    // Returns the content length along the scrolling axis.
    int rows(int cellSpec, int cell, boolean place) {
        boolean vertical = vertical();
        int spans = spans();
        int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int main = vertical ? getPaddingTop() : getPaddingLeft(), row = 0;
        mCrossMax = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int h = lp.leftMargin + lp.rightMargin, v = lp.topMargin + lp.bottomMargin;
            if (!place) {
                child.measure(getChildMeasureSpec(vertical ? cellSpec : mainSpec, h, lp.width),
                        getChildMeasureSpec(vertical ? mainSpec : cellSpec, v, lp.height));
            }
            int width = child.getMeasuredWidth(), height = child.getMeasuredHeight();
            int cross = (i % spans) * cell;
            int left = (vertical ? getPaddingLeft() + cross : main) + lp.leftMargin;
            int top = (vertical ? main : getPaddingTop() + cross) + lp.topMargin;
            if (place) {
                child.layout(left, top, left + width, top + height);
            }
            row = Math.max(row, vertical ? height + v : width + h);
            mCrossMax = Math.max(mCrossMax, (vertical ? width + h : height + v) * spans);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                main += row;
                row = 0;
            }
        }
        return main + (vertical ? getPaddingBottom() : getPaddingRight());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            return;
        }
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int spans = spans();
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spans;
        mContentLength = rows(MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? crossSpec
                : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), 0, false);
        int crossLength = resolveSize(crossPadding + mCrossMax, crossSpec);
        int mainLength = resolveSize(mContentLength, vertical ? heightSpec : widthSpec);
        setMeasuredDimension(vertical ? crossLength : mainLength, vertical ? mainLength : crossLength);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    // Places the measured items; also used at once after a drag moved an item.
    void layoutChildren() {
        boolean vertical = vertical();
        int spans = spans();
        rows(0, (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()) / spans, true);
        // Content that shrank pulls the scroll back inside it
        int max = Math.max(0, mContentLength - (vertical ? getHeight() : getWidth()));
        if ((vertical ? getScrollY() : getScrollX()) > max) {
            super.scrollTo(vertical ? 0 : max, vertical ? max : 0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    boolean findInterceptingListener(MotionEvent e) {
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && e.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                mInterceptingListener = listener;
                return true;
            }
        }
        return false;
    }

    boolean dispatchToListeners(MotionEvent e) {
        if (mInterceptingListener == null) {
            return e.getActionMasked() != MotionEvent.ACTION_DOWN && findInterceptingListener(e);
        }
        mInterceptingListener.onTouchEvent(this, e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mInterceptingListener = null;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        mInterceptingListener = null;
        if (findInterceptingListener(e)) {
            mDragging = false;
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        trackDrag(e);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToListeners(e)) {
            mDragging = false;
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        trackDrag(e);
        return true;
    }

    // A finger moved past the touch slop drags the list along the scrolling axis.
    void trackDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(vertical() ? e.getY() - mDownY : e.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollBy((int) (mLastX - e.getX()), (int) (mLastY - e.getY()));
                }
                mLastX = e.getX();
                mLastY = e.getY();
                break;
            default:
                mDragging = false;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.dataChanged();
            }
        }

        /**
         * Binds every item again in this stub, where AndroidX rebinds only the item at position.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            if (mRecyclerView != null) {
                mRecyclerView.moveHolder(fromPosition, toPosition);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
        public boolean canScrollVertically() {
            return false;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        /**
         * This stub never calls this, while AndroidX forwards requestDisallowInterceptTouchEvent
         * to its item touch listeners.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /**
     * Only onScrolled is called in this stub; AndroidX also reports scroll state changes through
     * onScrollStateChanged.
     */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
