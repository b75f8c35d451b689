// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the header type handed to the pull listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here; the library's header interface declares the methods a header must
 * implement.
 */
public interface RefreshHeader {
}
