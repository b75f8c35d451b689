package com.quanero.duiduigo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;

/** Drives the program as a user would: launch, let time pass, follow the screens it starts, draw them. */
public final class Screens {

    private Screens() {
    }

    /**
     * A new process: the Session singleton is read again from storage, and ButterKnife takes
     * clicks again (its debounce is lifted by a post that an earlier test's cleared looper drops).
     */
    public static void newProcess() throws Exception {
        // Static fields are set with a null receiver. Clearing Session's instance makes getSession
        // build a new one.
        Field instance = Session.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Starts the stand-in backend, from its seed, on the port of the app's base-URL setting. */
    public static void server() {
        // The app's base URL setting gives the port, so the app's requests reach this server.
        // reset puts the seed back on every start.
        StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        StubServer.reset();
    }

    /** Runs the main thread until the condition holds: answers come back from the network threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses nanoTime, so clock changes do not shorten it. Each 10 ms sleep lets
        // network threads work, then idle runs what they posted back.
        long deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more after the loop, so a success at the deadline still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("no answer in 60 s");
        }
    }

    /** Signs in as the stand-in's seed user (uid 1), as the login screen would leave the Session. */
    public static void signIn() {
        UserLogin login = new UserLogin();
        login.setUid("1");
        login.setToken("seed-token-1");
        Session.getSession().setUserLogin(login);
    }

    /** Signs in with a seed account's phone and password through the login endpoint. */
    public static void signIn(String mobile) throws InterruptedException {
        // All seed accounts share this password. The login goes through the network, so server()
        // must have run first.
        Map<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("password", "123456");
        Session.getSession().setUserLogin(call(ApiClient.getApi().login(login)).getData());
    }

    /** Makes a call of the app's Api and waits for its answer. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Observable<T> call) throws InterruptedException {
        // Value and error go to the same slot and are told apart by type. A call that completes
        // without a value, or emits null, waits the full 60 s and fails.
        AtomicReference<Object> answer = new AtomicReference<>();
        call.subscribe(answer::set, answer::set);
        await(() -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError(answer.get());
        }
        return (T) answer.get();
    }

    /** Waits for the city-style list (rlv_city_list rows of tv_city in a cardview) and taps the row of that name. */
    public static void tapCity(Activity screen, String name) throws InterruptedException {
        // Only laid-out rows are searched, so a row scrolled off screen is not found. The tap goes
        // to the row's cardview.
        RecyclerView list = screen.findViewById(R.id.rlv_city_list);
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_city)).getText())) {
                row.findViewById(R.id.cardview).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Waits for the list's row at position and taps it. */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // position counts laid-out children, not adapter positions.
        await(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    /** From the launcher as a new user: the privacy dialog agreed, the guide skipped; the main screen. */
    public static Activity home() {
        // The launcher is the splash screen. One second must pass for it to start the guide; if
        // nothing starts, settle returns the splash itself and tv_jump is not found.
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeBtn).performClick();
        Activity guide = settle(splash, Duration.ofSeconds(1));
        guide.findViewById(R.id.tv_jump).performClick();
        return next(guide);
    }

    /** Starts the screen that the last tap started. */
    public static Activity next(Activity current) {
        // getNextStartedActivity consumes the intent. Intents with no component are skipped until
        // a screen is found.
        Intent next = shadowOf(current).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // a permission request, not a screen
            next = shadowOf(current).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("no screen started from " + current);
        }
        return start(next);
    }

    /** Waits until the screen starts another one (an answer that comes back starts it), then starts that. */
    public static Activity awaitNext(Activity current) throws InterruptedException {
        // A peeked intent without a component is consumed by the second getNextStartedActivity.
        // That call returns it, not null, so the wait goes on until a screen intent arrives.
        await(() -> shadowOf(current).peekNextStartedActivity() != null
                && (shadowOf(current).peekNextStartedActivity().getComponent() != null || shadowOf(current).getNextStartedActivity() == null));
        return next(current);
    }

    /** From the launcher to the main screen's fourth tab, 我的. */
    public static Activity myPage() {
        Activity main = home();
        main.findViewById(R.id.mineLl).performClick();
        idle();
        return main;
    }

    /** The user comes back to this screen from the one it opened: it is paused and resumed. */
    public static void returnTo(Activity screen) {
        // Only pause and resume run; onStop and onStart are not called.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
        idle();
    }

    /** The user pulls the list up past its footer, as for the next page. */
    public static void pullUp(View layout) {
        // Down at mid-height, then up by 100 and 1000 px, then released. With a height of 1600 the
        // pointer goes from y 800 to -200. Each event is recycled after dispatch.
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, -100},
                {android.view.MotionEvent.ACTION_MOVE, -1000}, {android.view.MotionEvent.ACTION_UP, -1000}}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, step[0], x, y + step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Types the text into the screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view that asks for a picture and answers the request with a small one; gives the request. */
    public static Intent pickPicture(Activity screen, int id) throws Exception {
        idle();
        screen.findViewById(id).performClick();
        // Only a request made with startActivityForResult is answered. An 8×8 PNG is written to
        // the cache, named by id so different views get different files.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picker;
    }

    /**
     * Taps the web page's button of that label as its script would: the page that the web view
     * loaded is fetched, and the button's call is made on the app's bridge "Top" with its arguments.
     */
    public static void tapPage(Activity screen, String label) throws Exception {
        android.webkit.WebView web = screen.findViewById(R.id.webview);
        String page;
        // The last loaded URL is fetched again, so the page must still be served.
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The label is inserted into the pattern as is, so it is read as regex. Arguments may not
        // contain ')'.
        java.util.regex.Matcher button = java.util.regex.Pattern.compile("onclick=\"Top\\.(\\w+)\\(([^)]*)\\)\">" + label + "<").matcher(page);
        if (!button.find()) {
            throw new AssertionError("no button " + label + " on " + page);
        }
        // Example: "'a', 12" gives "'a'" and "12"; empty parentheses give no arguments.
        String[] args = button.group(2).isEmpty() ? new String[0] : button.group(2).split(",\\s*");
        Object top = shadowOf(web).getJavascriptInterface("Top");
        // Every method with that name and argument count is invoked, so each overload of that size
        // runs.
        for (java.lang.reflect.Method call : top.getClass().getMethods()) {
            if (call.getName().equals(button.group(1)) && call.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Quoted arguments become strings without their quotes, and anything else must
                    // parse as an Integer or this throws.
                    values[i] = args[i].startsWith("'") ? args[i].substring(1, args[i].length() - 1) : (Object) Integer.valueOf(args[i]);
                }
                call.invoke(top, values);
            }
        }
    }

    /** Waits until the latest toast shows this text. */
    public static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            // The intent must name its component. setup() takes the screen through create, start,
            // resume and being visible.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the given time pass on the main thread, then starts what the activity started meanwhile. */
    public static Activity settle(Activity current, Duration time) {
        // The clock advances and due tasks run. Only the first screen started meanwhile is
        // followed.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Intent next = shadowOf(current).getNextStartedActivity();
        return next == null ? current : start(next);
    }

    /** Runs what is posted to the main thread now. */
    public static void idle() {
        // Runs only tasks due now; delayed ones wait for idleFor or a later call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity, and the dialog showing over it if any, to target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is drawn, over a black scrim of alpha 120 of 255.
        if (dialog != null && dialog.isShowing()) {
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog is 9/10 of the screen width and at most its height, then centred.
            // Example: width 1080 gives 972, so it sits 54 px from each side.
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; parent folders are made as needed.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
