package com.quanero.duiduigo.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view for looking at a picture closely: the picture first fits the view, centred; two
 * fingers zoom it (up to four times), a double tap zooms in on the tapped point or back out, and
 * a zoomed picture can be dragged, never past its own edges. A single tap is an ordinary click.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer reused by every getZoom call instead of a new array each time.
     */
    private final float[] values = new float[9];
    /** Scale at which the picture just fits the view; zoom is measured against it. */
    private float fitScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only in MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event; zoomBy keeps the
                // running zoom within 1 to MAX_SCALE.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down makes GestureDetector go on to report scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distance is the previous position minus the current one, so it is negated to
                // make the picture follow the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01, not 1, so float drift after zooming back does not count as zoomed.
                if (getZoom() > 1.01f) {
                    fit();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the double-tap wait has passed, so a double tap never also
                // clicks.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // An android:src is set by ImageView's constructor, before this view's fields exist.
        if (matrix != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change refits the picture and drops any zoom.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector is not fed, so no drag or double tap fires
        // mid-pinch.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed, a parent that scrolls must leave the drag to the picture.
        if (getParent() != null) {
            // Re-evaluated on every event: once the picture is back at fit with one finger, the
            // parent may intercept again.
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.01f || event.getPointerCount() > 1);
        }
        // Always consumes, so every event of a gesture reaches the detectors.
        return true;
    }

    /** Current zoom, 1 when the picture just fits. */
    private float getZoom() {
        matrix.getValues(values);
        // Example: a 1000px-wide picture in a 500px view fits at 0.5; a matrix scale of 1.0 then
        // reads as zoom 2.
        return values[Matrix.MSCALE_X] / fitScale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // Example: zoom 3.5 and factor 1.5 give 5.25, clamped to 4, so the matrix is scaled by 4 /
        // 3.5, about 1.14.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        // Scaling about the focus point keeps the spot under the fingers or tap in place.
        matrix.postScale(target / zoom, target / zoom, focusX, focusY);
        keepInside();
    }

    /** Scales the picture to fit the view and centres it. */
    private void fit() {
        Drawable drawable = getDrawable();
        // The matrix is applied inside the padding, so only the inner size counts.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        matrix.reset();
        // Before layout, or for drawables with no intrinsic size, the matrix stays identity and
        // zoom is measured against 1.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: 1000x500 in a 500x500 view gives min(0.5, 1) = 0.5, a 500x250 picture moved
            // down 125 to centre it.
            fitScale = Math.min(width / (float) drawable.getIntrinsicWidth(), height / (float) drawable.getIntrinsicHeight());
            matrix.postScale(fitScale, fitScale);
            matrix.postTranslate((width - drawable.getIntrinsicWidth() * fitScale) / 2,
                    (height - drawable.getIntrinsicHeight() * fitScale) / 2);
        } else {
            fitScale = 1f;
        }
        setImageMatrix(matrix);
    }

    /** Centres the picture along a side where it is smaller than the view, else closes any gap at its edges. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Where the picture's bounds currently land in the view.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        matrix.postTranslate(shift(rect.left, rect.right, width), shift(rect.top, rect.bottom, height));
        // Changes to matrix show only once handed to setImageMatrix again.
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        // Example: a 200px span at 10 in a 500px view moves by (500 - 200) / 2 - 10 = 140, to
        // start at 150.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // Larger than the view: a gap at the start is closed first, then one at the end; otherwise
        // no shift.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
