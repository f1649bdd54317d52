// Stand-in for Alerter (com.tapadoo.alerter), which no registry serves: only the members this app calls.
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/** Builds and shows an Alert banner over an activity; at most one is shown at a time. */
public class Alerter {
    private static WeakReference<Alert> current;
    private final WeakReference<Activity> activity;
    private final Alert alert;
    private CharSequence title, text;

    private Alerter(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("Activity must not be null!");
        return new Alerter(activity);
    }

    /** Whether an alert is on screen. */
    public static boolean isShowing() {
        Alert a = current == null ? null : current.get();
        return a != null && a.getParent() != null;
    }

    /** Hides the alert shown over the activity, if any. */
    public static void clearCurrent(Activity activity) {
        Alert a = current == null ? null : current.get();
        if (a != null) a.hide();
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        alert.setTexts(this.title, this.text);
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        alert.setTexts(this.title, this.text);
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        alert.duration = milliseconds;
        return this;
    }

    public Alerter showIcon(boolean show) {
        alert.icon.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        alert.swipeToDismiss = true;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.setBackgroundColor(ContextCompat.getColor(alert.getContext(), colorResId));
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        alert.setOnClickListener(listener);
        return this;
    }

    public Alerter setOnShowListener(OnShowAlertListener listener) {
        alert.onShowListener = listener;
        return this;
    }

    public Alerter setOnHideListener(OnHideAlertListener listener) {
        alert.onHideListener = listener;
        return this;
    }

    /** Adds the banner to the top of the activity's window and starts its timer. */
    public Alert show() {
        Activity a = activity.get();
        if (a != null && !a.isFinishing()) {
            clearCurrent(a);
            if (alert.getParent() instanceof ViewGroup) ((ViewGroup) alert.getParent()).removeView(alert);
            ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
            decor.addView(alert, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            current = new WeakReference<>(alert);
            alert.shown();
        }
        return alert;
    }
}
