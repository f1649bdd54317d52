package com.obvovio.easystatelibrary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A frame that shows its own children (content) or one of the state views: loading, empty, error,
 * no network. State layouts come from the esv_* attributes; a plain view stands in when none is set.
 */
public class EasyStatusView extends FrameLayout {

    public static final int CONTENT = 1;
    public static final int LOADING = 2;
    public static final int EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NO_NET = 5;

    private int mLoadingLayout;
    private int mEmptyLayout;
    private int mErrorLayout;
    private int mNoNetLayout;

    private View mStateView;
    private int mCurrentStatus = CONTENT;

    public EasyStatusView(Context context) {
        this(context, null);
    }

    public EasyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyStatusView, defStyleAttr, 0);
        mEmptyLayout = a.getResourceId(R.styleable.EasyStatusView_esv_empty, 0);
        mErrorLayout = a.getResourceId(R.styleable.EasyStatusView_esv_error, 0);
        mLoadingLayout = a.getResourceId(R.styleable.EasyStatusView_esv_loading, 0);
        mNoNetLayout = a.getResourceId(R.styleable.EasyStatusView_esv_noNet, 0);
        a.recycle();
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    public void content() {
        removeStateView();
        setChildrenVisibility(VISIBLE);
        mCurrentStatus = CONTENT;
    }

    public void loading() {
        show(LOADING, mLoadingLayout, null);
    }

    public void empty() {
        show(EMPTY, mEmptyLayout, "暂无数据");
    }

    public void error() {
        show(ERROR, mErrorLayout, "加载失败");
    }

    public void noNet() {
        show(NO_NET, mNoNetLayout, "网络不可用");
    }

    private void show(int status, int layoutId, String text) {
        removeStateView();
        setChildrenVisibility(GONE);
        View view = null;
        if (layoutId != 0) {
            try {
                view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            } catch (Resources.NotFoundException e) {
                view = null;
            }
        }
        if (view == null) {
            view = text == null ? new ProgressBar(getContext()) : plainText(text);
        }
        mStateView = view;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(view, lp);
        mCurrentStatus = status;
    }

    private TextView plainText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void removeStateView() {
        if (mStateView != null) {
            removeView(mStateView);
            mStateView = null;
        }
    }

    private void setChildrenVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(visibility);
            }
        }
    }
}
