// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): tells the
// RecyclerView stand-in to lay its items out in rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Stored unchecked; the real class throws for a span count below 1.
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
