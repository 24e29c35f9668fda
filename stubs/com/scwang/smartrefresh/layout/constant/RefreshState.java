// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): state of the layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
