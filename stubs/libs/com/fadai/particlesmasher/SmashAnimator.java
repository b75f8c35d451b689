// Stand-in for SmashAnimator (com.fadai.particlesmasher): hides a view and scatters particles of its colours over the window's overlay.
package com.fadai.particlesmasher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Random;

public class SmashAnimator {
    private static final int GRID = 10;
    private static final long DURATION = 800;

    /** Told when the particles are gone. */
    public static class OnAnimatorListener {
        public void onAnimatorEnd() {
        }
    }

    private final View view;
    private OnAnimatorListener listener;

    SmashAnimator(View view) {
        this.view = view;
    }

    public SmashAnimator addAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final View root = view.getRootView();
        final Particles particles = new Particles(view, root);
        particles.setBounds(0, 0, root.getWidth(), root.getHeight());
        view.setVisibility(View.INVISIBLE);
        root.getOverlay().add(particles);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            particles.progress = animation.getAnimatedFraction();
            particles.invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.getOverlay().remove(particles);
                if (listener != null) {
                    listener.onAnimatorEnd();
                }
            }
        });
        animator.start();
    }

    /** One dot per grid cell of the view, flying outwards and fading as progress goes from 0 to 1. */
    private static class Particles extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float[] x = new float[GRID * GRID];
        private final float[] y = new float[GRID * GRID];
        private final float[] speedX = new float[GRID * GRID];
        private final float[] speedY = new float[GRID * GRID];
        private final int[] colors = new int[GRID * GRID];
        private float radius;
        float progress;

        Particles(View view, View root) {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] viewLocation = new int[2];
            int[] rootLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            root.getLocationInWindow(rootLocation);
            float cellWidth = width / (float) GRID;
            float cellHeight = height / (float) GRID;
            radius = Math.max(1f, Math.min(cellWidth, cellHeight) / 2f);
            float reach = Math.max(width, height) * 1.5f;
            Random random = new Random();
            for (int row = 0; row < GRID; row++) {
                for (int column = 0; column < GRID; column++) {
                    int i = row * GRID + column;
                    int pixelX = (int) ((column + 0.5f) * cellWidth);
                    int pixelY = (int) ((row + 0.5f) * cellHeight);
                    colors[i] = bitmap.getPixel(pixelX, pixelY);
                    x[i] = viewLocation[0] - rootLocation[0] + pixelX;
                    y[i] = viewLocation[1] - rootLocation[1] + pixelY;
                    double angle = random.nextDouble() * 2 * Math.PI;
                    float speed = reach * (0.3f + random.nextFloat());
                    speedX[i] = (float) Math.cos(angle) * speed;
                    speedY[i] = (float) Math.sin(angle) * speed;
                }
            }
            bitmap.recycle();
        }

        @Override
        public void draw(Canvas canvas) {
            float fade = 1f - progress;
            for (int i = 0; i < colors.length; i++) {
                if (Color.alpha(colors[i]) == 0) {
                    continue;
                }
                paint.setColor(colors[i]);
                paint.setAlpha((int) (Color.alpha(colors[i]) * fade));
                canvas.drawCircle(x[i] + speedX[i] * progress,
                        y[i] + speedY[i] * progress + radius * 40 * progress * progress,
                        radius * (0.5f + fade / 2f), paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
