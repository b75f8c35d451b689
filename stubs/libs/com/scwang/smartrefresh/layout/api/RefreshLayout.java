// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here; the library's layout interface carries its control methods, such as
 * finishing a refresh.
 */
public interface RefreshLayout {
}
