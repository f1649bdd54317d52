// Stand-in for FloatWindow (com.yhao.floatwindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The floating window: its view sits on top of the resumed activity's decor view (moving along as
 * activities change), at the given position; it can be dragged and, with MoveType.slide/back, slides to the
 * nearest side edge when released.
 */
class FloatWindowImpl extends IFloatWindow {
    private final FloatWindow.B b;
    private Activity activity;
    private boolean showing;
    private int x, y;

    FloatWindowImpl(FloatWindow.B builder) {
        this.b = builder;
        this.x = builder.xOffset;
        this.y = builder.yOffset;
        if (builder.origin instanceof Activity) activity = (Activity) builder.origin;
        if (builder.context instanceof Application) {
            ((Application) builder.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity a) {
                    activity = a;
                    if (showing) attach();
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        detach();
                        activity = null;
                    }
                }
            });
        }
        if (b.moveType != MoveType.fixed) enableDrag();
    }

    private void attach() {
        if (activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (b.view.getParent() == decor) return;
        detach();
        decor.addView(b.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        place();
    }

    private void detach() {
        if (b.view.getParent() instanceof ViewGroup) ((ViewGroup) b.view.getParent()).removeView(b.view);
    }

    private void place() {
        b.view.setTranslationX(x);
        b.view.setTranslationY(y);
    }

    @Override
    public void show() {
        showing = true;
        b.view.setVisibility(View.VISIBLE);
        attach();
        if (b.viewStateListener != null) b.viewStateListener.onShow();
    }

    @Override
    public void hide() {
        showing = false;
        b.view.setVisibility(View.GONE);
        if (b.viewStateListener != null) b.viewStateListener.onHide();
    }

    void dismiss() {
        showing = false;
        detach();
        if (b.viewStateListener != null) b.viewStateListener.onDismiss();
    }

    @Override
    public View getView() {
        return b.view;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void updateX(int x) {
        this.x = x;
        place();
        if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(this.x, this.y);
    }

    @Override
    public void updateY(int y) {
        this.y = y;
        place();
        if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(this.x, this.y);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableDrag() {
        b.view.setOnTouchListener(new View.OnTouchListener() {
            float lastX, lastY, downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = lastX = event.getRawX();
                        downY = lastY = event.getRawY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        x += (int) (event.getRawX() - lastX);
                        y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        place();
                        if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(x, y);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (b.moveType == MoveType.slide || b.moveType == MoveType.back) slideToEdge();
                        return Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10;
                    default:
                        return false;
                }
            }
        });
    }

    private void slideToEdge() {
        int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
        int target = x + b.view.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - b.view.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(x, target).setDuration(b.duration);
        if (b.interpolator != null) animator.setInterpolator(b.interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                x = (int) animation.getAnimatedValue();
                place();
                if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(x, y);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (b.viewStateListener != null) b.viewStateListener.onMoveAnimStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (b.viewStateListener != null) b.viewStateListener.onMoveAnimEnd();
            }
        });
        animator.start();
    }
}
