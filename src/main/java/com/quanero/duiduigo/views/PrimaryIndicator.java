package com.quanero.duiduigo.views;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Line under the selected tab of the service search, in the red of its selected titles; it slides
 * with the pager.
 */
public class PrimaryIndicator extends LinePagerIndicator {

    public PrimaryIndicator(Context context) {
        super(context);
        // Same red as the service search's selected titles; set once, on the paint.
        getPaint().setColor(Color.parseColor("#EB7B7E"));
    }
}
