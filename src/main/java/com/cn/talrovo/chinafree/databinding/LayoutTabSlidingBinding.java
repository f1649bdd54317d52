/*
 * Binds a layout that consists only of a SlidingTabLayout root. bind checks the root for null and
 * casts it. No child lookup takes place, so getRoot() and tabLayoutSliding are the same object.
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

public final class LayoutTabSlidingBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  private LayoutTabSlidingBinding(@NonNull SlidingTabLayout rootView,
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
  public static LayoutTabSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is added to below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSlidingBinding bind(@NonNull View rootView) {
    // The check is needed despite the annotation, because casting null succeeds and would
    // otherwise yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a SlidingTabLayout. Since this is the
    // only view, no missing-ID path exists.
    SlidingTabLayout tabLayoutSliding = (SlidingTabLayout) rootView;

    return new LayoutTabSlidingBinding((SlidingTabLayout) rootView, tabLayoutSliding);
  }
}
