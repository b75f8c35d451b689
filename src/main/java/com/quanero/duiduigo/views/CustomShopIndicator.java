package com.quanero.duiduigo.views;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * White line under the selected tab of the shop's header, whose titles are white; it slides with
 * the pager.
 */
public class CustomShopIndicator extends LinePagerIndicator {

    public CustomShopIndicator(Context context) {
        super(context);
        // Coloured once, on the paint, to match the shop header's white titles.
        getPaint().setColor(Color.WHITE);
    }
}
