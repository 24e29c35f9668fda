// Stand-in for ImmersionBar (com.gyf.barlibrary): which bar to hide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR
}
