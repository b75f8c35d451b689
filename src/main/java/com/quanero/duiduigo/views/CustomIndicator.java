package com.quanero.duiduigo.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Rounded line under the selected tab title of the app's category, list and detail screens, in the
 * app's orange; it slides with the pager.
 */
public class CustomIndicator extends LinePagerIndicator {

    /**
     * Passes the context on; line colour, height and rounding come from the inherited setters.
     */
    public CustomIndicator(Context context) {
        super(context);
    }
}
