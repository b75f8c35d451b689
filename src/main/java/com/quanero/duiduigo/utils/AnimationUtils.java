/*
 * Slides a view into place with a Rebound spring. The view is made visible and offset 600 pixels
 * up, and the spring drives its translation back to zero.
 */
package com.quanero.duiduigo.utils;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;

import java.util.List;

public class AnimationUtils {

  //显示动画
  public static void selectorAnima(final View view) {
    view.setVisibility(View.VISIBLE);
    SpringChain springChain = SpringChain.create();
    SimpleSpringListener listener =
        new SimpleSpringListener() {
          @Override
          public void onSpringUpdate(Spring spring) {
            float value = (float) spring.getCurrentValue();
            // Negated so the start value 600 places the view above its resting spot and 0 leaves
            // it there.
            view.setTranslationY(-value);
          }
        };
    springChain.addSpring(listener);

    List<Spring> springs = springChain.getAllSprings();
    for (int i = 0; i < springs.size(); i++) {
      springs.get(i).setCurrentValue(600);
    }
    Spring spring = springChain.setControlSpringIndex(0).getControlSpring();
    spring.setEndValue(0);
  }
}
