// Stand-in for com.jpeng.jptabbar.OnTabSelectListener (JPTabBar library): told of tab choices.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    // Returning true keeps the tab from being selected.
    boolean onInterruptSelect(int index);
}
