package com.quanero.duiduigo.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Rounded line under the selected status tab of the order, point and little-shop lists, in the
 * orange of their selected titles; it slides with the pager.
 */
public class OrderListIndicator extends LinePagerIndicator {

    /**
     * Passes the context on; line colour, height and rounding come from the inherited setters.
     */
    public OrderListIndicator(Context context) {
        super(context);
    }
}
