// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x): the
// call the app makes on the refresh layout its listeners are handed.
package com.scwang.smartrefresh.layout.api;

/**
 * The library's interface declares many more methods; this stub declares only finishRefresh.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
