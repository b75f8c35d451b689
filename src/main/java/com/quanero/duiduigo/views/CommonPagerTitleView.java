package com.quanero.duiduigo.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Text tab title of the app's navigators: shown in the normal colour, or the selected colour while
 * its page is selected. The app's transition titles build on it.
 */
public class CommonPagerTitleView extends SimplePagerTitleView {

    /**
     * Only passes the context on; text and the two colours are set through the inherited setters.
     */
    public CommonPagerTitleView(Context context) {
        super(context);
    }
}
