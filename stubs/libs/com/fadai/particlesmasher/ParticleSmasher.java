// Stand-in for ParticleSmasher (com.fadai.particlesmasher): breaks a view into particles over its window and shows it again.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {
    /** The particles are drawn over the window of each smashed view, so the activity is not kept. */
    public ParticleSmasher(Activity activity) {
    }

    /** An animation that scatters the pixels of view; call start() on it. */
    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }

    /** Brings back a view that a smash animation hid. */
    public void reShowView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
