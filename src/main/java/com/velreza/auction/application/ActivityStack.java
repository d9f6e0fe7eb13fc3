package com.velreza.auction.application;

import android.app.Activity;
import android.content.Intent;

import com.velreza.auction.ui.IkanMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. Screens push themselves when created and leave when they
 * finish, so others can close them by class.
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the oldest open activity of the class, one per call.
     */
    public void finishActivityOfClass(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                return;
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        finishActivityOfClass(cls);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }

    /**
     * Back to the main screen: every activity above it is finished.
     */
    public void backToHome(Activity activity) {
        Intent intent = new Intent(activity, IkanMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        for (Activity open : new ArrayList<>(activities)) {
            if (!(open instanceof IkanMainActivity)) {
                finishActivity(open);
            }
        }
    }
}
