/*
 * Wraps a layout whose root view is itself a SlidingTabLayout, exposing that one view both through
 * getRoot and as tabLayoutSliding. inflate builds it from
 * R.layout.layout_tab_sliding_case_detail_new and hands the result to bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class LayoutTabSlidingCaseDetailNewBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  private LayoutTabSlidingCaseDetailNewBinding(@NonNull SlidingTabLayout rootView,
      @NonNull SlidingTabLayout tabLayoutSliding) {
    this.rootView = rootView;
    this.tabLayoutSliding = tabLayoutSliding;
  }

  @Override
  @NonNull
  public SlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSlidingCaseDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSlidingCaseDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_sliding_case_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSlidingCaseDetailNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is cast, which throws ClassCastException if it is not a
    // SlidingTabLayout, and the same object fills both fields.
    SlidingTabLayout tabLayoutSliding = (SlidingTabLayout) rootView;

    return new LayoutTabSlidingCaseDetailNewBinding((SlidingTabLayout) rootView,
        tabLayoutSliding);
  }
}
