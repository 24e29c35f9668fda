// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): handle given to a header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
