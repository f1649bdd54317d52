/*
 * Wraps the activity_jcj_jq_list layout, whose top view must be a FrameLayout, in a holder object.
 * Both inflate overloads load the layout and pass the result to bind. bind only checks for null
 * and casts, so no child views are looked up.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityJcjJqListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private ActivityJcjJqListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJcjJqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJcjJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params without
    // attaching the view. Attaching happens on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jcj_jq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJcjJqListBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException whose message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and getRoot() return the same FrameLayout. A layout whose top element has another type
    // fails here with ClassCastException.
    FrameLayout root = (FrameLayout) rootView;

    return new ActivityJcjJqListBinding((FrameLayout) rootView, root);
  }
}
