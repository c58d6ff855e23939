// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x): holds
// one content view; a downward pull at its top calls onRefresh, an upward pull at its end, or a
// RecyclerView inside it scrolled to its end, calls onLoadMore. No header or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    OnRefreshListener mRefreshListener;
    OnLoadMoreListener mLoadMoreListener;
    boolean mEnableRefresh = true;
    boolean mEnableLoadMore;
    boolean mManualLoadMore;
    boolean mRefreshing;
    boolean mLoading;
    // The list inside whose scrolling is watched; looked for at the first layout
    RecyclerView mList;
    float mDownY;
    // +1 while a downward pull is under way, -1 for an upward one
    int mPulling;
    final int mTouchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    // A load-more listener turns loading more on, unless the app set that itself.
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    /**
     * Ignores success, which SmartRefreshLayout passes to its footer to show a failed load, and
     * ends the load at once instead of after the footer's animation.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        return this;
    }

    // Pulled (+1 down, -1 up): one refresh or load at a time
    void pulled(int direction) {
        if (mRefreshing || mLoading) {
            return;
        }
        if (direction > 0 && mEnableRefresh && mRefreshListener != null) {
            mRefreshing = true;
            mRefreshListener.onRefresh(this);
        } else if (direction < 0 && mEnableLoadMore && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mList == null && (mList = findList(this)) != null) {
            mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        pulled(-1);
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View target = mList != null ? mList : getChildAt(0);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mPulling = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mPulling == 0 && target != null) {
            float dy = e.getY() - mDownY;
            if (dy > mTouchSlop && mEnableRefresh && !target.canScrollVertically(-1)) {
                mPulling = 1;
            } else if (dy < -mTouchSlop && mEnableLoadMore && !target.canScrollVertically(1)) {
                mPulling = -1;
            }
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(e);
        } else {
            if (action == MotionEvent.ACTION_UP) {
                pulled(mPulling);
            }
            mPulling = 0;
        }
        return true;
    }
}
