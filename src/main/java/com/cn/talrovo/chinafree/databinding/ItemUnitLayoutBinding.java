/*
 * Binds item_unit_layout, whose whole tree is a single SuperTextView. The root view is also the
 * tvUnit field, so bind performs no child lookups and only checks for null and casts.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  /**
   * Same object as the root; there is no separate child view.
   */
  @NonNull
  public final SuperTextView tvUnit;

  private ItemUnitLayoutBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView tvUnit) {
    this.rootView = rootView;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-view path; this null check instead throws
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SuperTextView.
    SuperTextView tvUnit = (SuperTextView) rootView;

    return new ItemUnitLayoutBinding((SuperTextView) rootView, tvUnit);
  }
}
