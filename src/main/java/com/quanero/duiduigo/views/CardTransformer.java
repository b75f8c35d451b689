/*
 * Scales ViewPager pages up as they near the center and nudges the side pages slightly inward.
 */
package com.quanero.duiduigo.views;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片滑动缩放效果
 */
public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.2f;
    private static final float MIN_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        // Each page at or left of position 1 is scaled by 1 + (1 - |position|) * 0.2: 1.2 at the
        // center, 1.1 at 0.5 and 1.0 at 1. Pages on the right shift left, and pages on the left
        // shift right, by twice that factor in pixels.
        if (position <= 1.0f) {
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE
                    - MIN_SCALE);
            page.setScaleX(scaleFactor);
            if (position > 0) {
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
        }
    }
}
