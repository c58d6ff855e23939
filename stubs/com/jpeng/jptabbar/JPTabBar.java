// Stand-in for com.jpeng.jptabbar.JPTabBar (JPTabBar library): a row of tabs, each an icon over an
// optional title; the chosen tab shows its selected icon, and a ViewPager set as container follows
// the tabs (and they follow it).
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class JPTabBar extends LinearLayout {
    static final int NORMAL_COLOR = Color.GRAY;
    static final int SELECTED_COLOR = 0xff1e88e5;

    int[] mNormalIcons;
    int[] mSelectedIcons;
    String[] mTitles;
    OnTabSelectListener mTabSelectLis;
    ViewPager mContainer;
    boolean mPageAnimateEnable;
    int mSelectIndex = -1;

    /**
     * Unlike the library's JPTabBar, which styles its tabs from XML attributes such as normal and
     * selected colors and icon size, this stub reads nothing from attrs, so the gray and blue
     * colors, the 24dp icon and the 12sp title are fixed.
     */
    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public JPTabBar setNormalIcons(int... icons) {
        mNormalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        mSelectedIcons = icons;
        return this;
    }

    public JPTabBar setTitles(String... titles) {
        mTitles = titles;
        return this;
    }

    // Makes one tab per icon (or per title when there are no icons).
    public void generate() {
        removeAllViews();
        int count = mNormalIcons != null ? mNormalIcons.length : mTitles != null ? mTitles.length : 0;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            if (mTitles != null && i < mTitles.length) {
                TextView title = new TextView(getContext());
                title.setText(mTitles[i]);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab.addView(title);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTabSelectLis != null && mTabSelectLis.onInterruptSelect(index)) {
                        return;
                    }
                    setSelectTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showSelection(mSelectIndex < 0 ? 0 : mSelectIndex);
    }

    void showSelection(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == index;
            int[] icons = selected && mSelectedIcons != null ? mSelectedIcons : mNormalIcons;
            if (icons != null && i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            tab.setSelected(selected);
            if (tab.getChildCount() > 1) {
                ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        mTabSelectLis = listener;
    }

    // The pager's page changes select the tab of that page.
    public void setContainer(ViewPager pager) {
        mContainer = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelectIndex) {
                    setSelectTab(position);
                }
            }
        });
    }

    // Shows the tab as chosen, tells the listener and moves the container to its page.
    public void setSelectTab(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        mSelectIndex = index;
        showSelection(index);
        if (mTabSelectLis != null) {
            mTabSelectLis.onTabSelect(index);
        }
        if (mContainer != null) {
            mContainer.setCurrentItem(index, mPageAnimateEnable);
        }
    }

    // Does nothing: the tabs have no gradient between their icons here.
    public void setGradientEnable(boolean enable) {
    }

    public void setPageAnimateEnable(boolean enable) {
        mPageAnimateEnable = enable;
    }
}
