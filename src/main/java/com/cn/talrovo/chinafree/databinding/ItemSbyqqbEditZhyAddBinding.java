/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views; inflate builds it,
 * optionally adds it to parent, and bind only checks and casts the root.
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

/**
 * Only the root view is stored.
 */
public final class ItemSbyqqbEditZhyAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSbyqqbEditZhyAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbyqqbEditZhyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemSbyqqbEditZhyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sbyqqb_edit_zhy_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbyqqbEditZhyAddBinding bind(@NonNull View rootView) {
    // With no ID lookups, this is the sole check before the cast, and its message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than FrameLayout fails here with a ClassCastException.
    return new ItemSbyqqbEditZhyAddBinding((FrameLayout) rootView);
  }
}
