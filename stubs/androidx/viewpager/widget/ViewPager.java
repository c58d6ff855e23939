// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager): makes every page of its
// adapter at once, lays each out at its own full size and shows only the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    PagerAdapter mAdapter;
    final ArrayList<Object> mItems = new ArrayList<>();
    final List<OnPageChangeListener> mListeners = new ArrayList<>();
    int mCurItem;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            for (int i = 0; i < mItems.size(); i++) {
                mAdapter.destroyItem(this, i, mItems.get(i));
            }
        }
        mItems.clear();
        mCurItem = 0;
        mAdapter = adapter;
        if (adapter != null) {
            populate();
        }
    }

    // Makes the pages the adapter has, then shows the current one.
    void populate() {
        int count = mAdapter.getCount();
        for (int i = mItems.size(); i < count; i++) {
            mItems.add(mAdapter.instantiateItem(this, i));
        }
        showCurrent();
    }

    void showCurrent() {
        Object current = mCurItem < mItems.size() ? mItems.get(mCurItem) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && mAdapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * This stub ignores smoothScroll and switches the page at once, where AndroidX animates the
     * move when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem) {
            return;
        }
        mCurItem = item;
        showCurrent();
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageSelected(item);
        }
    }

    // Does nothing: every page is kept anyway, so the limit has no effect here.
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
