package cn.ralvonia.api.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity 栈管理: activities that register themselves, so that other screens can close them by class.
 */
public class ActivityManagerUtils {

    /**
     * Created lazily on the first getInstance call; getInstance is synchronized so two threads
     * cannot each make one.
     */
    private static ActivityManagerUtils instance;

    /**
     * Holds strong references to registered activities until they are popped.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static synchronized ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once, so one remove takes it
        // out completely.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Removes the activity from the stack and finishes it if it is still running.
     */
    public void popActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        // An activity that is already finishing is not finished a second time.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes and removes every registered activity of the given class.
     */
    public void popSpecialActivity(Class<?> activityClass) {
        // Removing through the iterator keeps the loop from throwing
        // ConcurrentModificationException. Only exact class matches count; subclasses are left
        // alone.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(activityClass)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
