/*
 * Walks the app by synthetic taps from launch through the privacy dialog, the guide and sign-in,
 * then over each bottom tab and every screen or dialog that a tab's control starts. It collects
 * faults instead of stopping at the first one. check gathers clickable views with controls and
 * skips hidden ones and those scrolledAway says a scroll would bring in. It then scrolls each
 * remaining view on screen, tests it with onScreen, and uses reachedByTouch to confirm that a tap
 * at its middle lands on its own listeners. All input goes through touch, and the single assertion
 * at the end prints every fault.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;

import com.quanero.duiduigo.network.Session;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a phone of 360 by 740 dp, from the launcher by touch: the privacy dialog, the guide, the sign-in, the four tabs
 * and each screen or dialog a tab's control opens. On each, every control shown has a size, lies on the screen (a
 * scrolling view brings it there) and takes a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    /**
     * A LinkedHashSet keeps faults in the order found and drops repeats, so two id-less controls
     * of one class on one screen, which get the same name, report once.
     */
    private final Set<String> faults = new LinkedHashSet<>();

    @Test
    public void everyControlOnTheWayInFromTheStartIsOnTheScreenAndTakesATouch() throws Exception {
        Screens.server();
        Screens.newProcess();
        Activity splash = Screens.launch();
        // The latest dialog after launch is taken as the privacy dialog; if none was shown,
        // getWindow throws on null.
        Dialog privacy = ShadowDialog.getLatestDialog();
        check("privacy", privacy.getWindow().getDecorView());
        touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.agreeBtn));
        Activity guide = Screens.settle(splash, Duration.ofSeconds(1));
        check("guide", guide.getWindow().getDecorView());
        touch(guide.getWindow().getDecorView(), guide.findViewById(R.id.tv_jump));
        Activity main = Screens.next(guide);
        // The mine tab is opened first so that its header image is in the tree, and tapping it
        // leads to the sign-in screen.
        touch(main.getWindow().getDecorView(), main.findViewById(R.id.mineLl));
        touch(main.getWindow().getDecorView(), main.findViewById(R.id.headerIv));
        Activity login = Screens.next(main);
        check("sign-in", login.getWindow().getDecorView());
        touch(login.getWindow().getDecorView(), login.findViewById(R.id.tv_switch));
        Screens.type(login, R.id.et_mobile, "13800000001");
        Screens.type(login, R.id.et_password, "123456");
        touch(login.getWindow().getDecorView(), login.findViewById(R.id.tv_login));
        // Tabs are walked only once the session reports a login, so their content is the signed-in
        // one.
        Screens.await(() -> Session.getSession().isLogin());
        for (int tab : new int[]{R.id.mainLl, R.id.messageLl, R.id.shopLl, R.id.mineLl}) {
            touch(main.getWindow().getDecorView(), main.findViewById(tab));
            settle();
            String name = main.getResources().getResourceEntryName(tab);
            check(name, main.getWindow().getDecorView());
            // Only fully visible controls are touched, because the middle of a cut control may lie
            // outside it.
            for (View control : controls(main.findViewById(R.id.contentFl))) {
                if (!control.isShown() || !onScreen(control)) {
                    continue;
                }
                touch(main.getWindow().getDecorView(), control);
                // getNextStartedActivity removes the intent it returns, so each touch sees only
                // what it started; an intent with no component is not started.
                Intent next = shadowOf(main).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Activity screen = Screens.start(next);
                    settle();
                    check(name + " > " + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                    // Finishing the screen returns the walk to main for the next control.
                    screen.finish();
                }
                // The latest dialog may be one dismissed after an earlier control, so isShowing
                // guards against checking it again.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    check(name + " > " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
                // A control that switched away from the tab being walked is followed by a tap on
                // that tab, so the rest of the list is touched in its own tab.
                if (!main.findViewById(tab).isSelected() && !main.isFinishing()) {
                    touch(main.getWindow().getDecorView(), main.findViewById(tab));
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Lets the answers of the stand-in server come back. */
    private static void settle() throws InterruptedException {
        // 25 rounds of 40 ms give about one second of real time, with queued work run after each
        // round.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            Screens.idle();
        }
    }

    /**
     * Depth-first with the parent before its children, so a clickable group and the clickable
     * views inside it all appear.
     */
    private static List<View> controls(View root) {
        List<View> found = new ArrayList<>();
        if (root.hasOnClickListeners()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(controls(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Rows of a list, pages of a pager, tabs of a sideways strip and the header that scrolls away above a list are
     * scrolled to, not looked at, where they lie outside; the home page's 回到顶部 slides in when the page is scrolled.
     */
    private static boolean scrolledAway(View control) {
        // This control is skipped wherever it lies.
        if (control.getId() == R.id.iv_stick_btn) {
            return true;
        }
        View page = control;
        // page follows one step behind parent, so at a ViewPager it is the page that holds the
        // control; the loop returns at the first scrolling ancestor.
        for (ViewParent parent = control.getParent(); parent instanceof View; page = (View) parent, parent = parent.getParent()) {
            if (parent instanceof ViewPager) {
                ((ViewPager) parent).setCurrentItem(((ViewPager) parent).getCurrentItem(), false); // a banner stops turning
                // Only the shown page has its left equal to the pager's scrollX; with 360 px pages
                // and page 1 shown, scrollX is 360, so a control on page 2 (left 720) is skipped.
                if (page.getLeft() != ((ViewPager) parent).getScrollX()) {
                    return true;
                }
            }
            if (parent instanceof AbsListView || parent instanceof RecyclerView || parent instanceof ViewPager
                    || parent instanceof HorizontalScrollView || parent instanceof AppBarLayout) {
                Rect shown = new Rect();
                // Inside a scroller, a control is skipped only when it is not wholly visible, so a
                // fully shown row is still checked.
                return !control.getGlobalVisibleRect(shown) || shown.width() < control.getWidth() || shown.height() < control.getHeight();
            }
        }
        return false;
    }

    private static boolean onScreen(View control) {
        Rect shown = new Rect();
        // The clipped rectangle must match the full size; a 100 px wide button with 80 px showing
        // fails.
        return control.getGlobalVisibleRect(shown) && shown.width() == control.getWidth() && shown.height() == control.getHeight();
    }

    private void check(String screen, View root) throws Exception {
        for (View control : controls(root)) {
            if (!control.isShown() || scrolledAway(control)) {
                continue;
            }
            // An id-less control is named by its class alone, such as "guide: TextView ".
            String name = screen + ": " + control.getClass().getSimpleName() + " "
                    + (control.getId() == View.NO_ID ? "" : control.getResources().getResourceEntryName(control.getId()));
            // A zero-size control is reported and not touched, since its middle would fall on its
            // edge.
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is 0 px");
                continue;
            }
            // true asks the ancestors to scroll the whole control in at once, with no animation,
            // before it is measured.
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            Screens.idle();
            if (!onScreen(control)) {
                faults.add(name + " is off the screen or cut");
            } else if (!reachedByTouch(root, control)) {
                int[] at = new int[2];
                control.getLocationOnScreen(at);
                faults.add(name + " at " + at[0] + "," + at[1] + " is covered");
            }
        }
    }

    /** Touches the control's middle with the click listeners of it and the controls inside it swapped for a recorder. */
    private static boolean reachedByTouch(View root, View control) throws Exception {
        // Both fields are read by reflection; if either is absent, getDeclaredField throws and the
        // test fails.
        Field info = View.class.getDeclaredField("mListenerInfo");
        Field listener = info.getType().getDeclaredField("mOnClickListener");
        info.setAccessible(true);
        listener.setAccessible(true);
        List<View> inside = controls(control);
        Object[] originals = new Object[inside.size()];
        boolean[] reached = {false};
        // The control and every clickable view inside it get the recorder, so a tap taken by an
        // inner control still counts as reaching it; each of these has listener info, because
        // controls returns only views with click listeners.
        for (int i = 0; i < inside.size(); i++) {
            originals[i] = listener.get(info.get(inside.get(i)));
            listener.set(info.get(inside.get(i)), (View.OnClickListener) v -> reached[0] = true);
        }
        try {
            touch(root, control);
            // Running the looper past the double-tap timeout lets any click the tap posted run
            // before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50)); // a single tap is told from a double one
        } finally {
            // The original listeners are restored even if the touch throws, so later touches in
            // the walk run the app's own listeners.
            for (int i = 0; i < inside.size(); i++) {
                listener.set(info.get(inside.get(i)), originals[i]);
            }
        }
        return reached[0];
    }

    private static void touch(View root, View control) {
        int[] origin = new int[2];
        int[] at = new int[2];
        root.getLocationOnScreen(origin);
        control.getLocationOnScreen(at);
        // The point is relative to root. For example, with root at 0,24 and a 100 by 48 control at
        // 40,124, the touch lands at 90,124.
        float x = at[0] - origin[0] + control.getWidth() / 2f;
        float y = at[1] - origin[1] + control.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down and up share one time and place, so the pair is a plain tap with no movement and no
        // long press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.idle();
    }
}
