// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): tells
// the RecyclerView stand-in to lay its items out in one vertical or horizontal line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * This stub ignores reverseLayout, which in AndroidX lays the items out in reverse order.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }
}
