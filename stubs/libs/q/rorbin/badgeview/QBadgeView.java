// Stand-in for BadgeView (q.rorbin.badgeview): draws a count in a small round badge at a corner of its target,
// in the overlay of the target's parent; no badge shows for 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class QBadgeView extends View {
    /** Badges now bound, so that binding a target again replaces its old badge. */
    private static final Set<QBadgeView> BOUND = Collections.newSetFromMap(new WeakHashMap<QBadgeView, Boolean>());

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect badgeRect = new Rect();
    private View target;
    private ViewGroup host;
    private Drawable background;
    private int number;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private boolean shown;
    private final ViewTreeObserver.OnPreDrawListener follower = () -> {
        place();
        return true;
    };

    public QBadgeView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(convert(TypedValue.COMPLEX_UNIT_SP, 11));
        backgroundPaint.setColor(Color.RED);
        offsetX = offsetY = convert(TypedValue.COMPLEX_UNIT_DIP, 1);
    }

    public QBadgeView bindTarget(View targetView) {
        for (QBadgeView badge : new ArrayList<>(BOUND)) {
            if (badge.target == targetView) {
                badge.unbind();
            }
        }
        target = targetView;
        BOUND.add(this);
        target.getViewTreeObserver().addOnPreDrawListener(follower);
        place();
        return this;
    }

    public void setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        place();
        invalidate();
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        place();
    }

    public void setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, x) : x;
        offsetY = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, y) : y;
        place();
    }

    public void setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? convert(TypedValue.COMPLEX_UNIT_SP, size) : size);
        place();
        invalidate();
    }

    public void setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setBadgeBackgroundColor(int color) {
        background = null;
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setBadgeBackground(Drawable drawable) {
        background = drawable;
        invalidate();
    }

    private float convert(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private String text() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private void unbind() {
        ViewTreeObserver observer = target.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(follower);
        }
        if (host != null) {
            host.getOverlay().remove(this);
            host = null;
        }
        BOUND.remove(this);
        target = null;
    }

    /** Puts the badge at its corner of the target, in the coordinates of the target's parent. */
    private void place() {
        if (target == null) {
            return;
        }
        // The badge draws in the parent's overlay and leaves the view tree as it is, unlike
        // BadgeView, which puts the target into a container view of its own.
        if (host == null && target.getParent() instanceof ViewGroup) {
            host = (ViewGroup) target.getParent();
            // A parent that skips its own drawing leaves out its overlay when drawn in software.
            host.setWillNotDraw(false);
            host.getOverlay().add(this);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int height = (int) (metrics.descent - metrics.ascent + convert(TypedValue.COMPLEX_UNIT_DIP, 4));
        int width = Math.max(height, (int) (textPaint.measureText(text()) + height / 2f));
        Rect container = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        Gravity.apply(badgeGravity, width, height, container, (int) offsetX, (int) offsetY, badgeRect,
                target.getLayoutDirection());
        // A negative count shows no badge in this stub, unlike BadgeView, which draws a plain dot
        // for a negative number and hides the badge only at 0.
        boolean nowShown = number > 0 && target.isShown();
        if (badgeRect.left != getLeft() || badgeRect.top != getTop() || badgeRect.right != getRight()
                || badgeRect.bottom != getBottom() || nowShown != shown) {
            shown = nowShown;
            layout(badgeRect.left, badgeRect.top, badgeRect.right, badgeRect.bottom);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown) {
            return;
        }
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        } else {
            float radius = getHeight() / 2f;
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, backgroundPaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text(), getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
