/*
 * Binds item_car_fpcl, a layout made of one SuperTextView. inflate creates it and bind wraps it.
 * stvCarClfp refers to the same object as the root, so no id lookup or missing-view error exists.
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

public final class ItemCarFpclBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvCarClfp;

  private ItemCarFpclBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView stvCarClfp) {
    this.rootView = rootView;
    this.stvCarClfp = stvCarClfp;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarFpclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarFpclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The root is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_car_fpcl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarFpclBinding bind(@NonNull View rootView) {
    // The sole check in bind, rejecting a null root with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up, so a root that is not a SuperTextView throws ClassCastException.
    SuperTextView stvCarClfp = (SuperTextView) rootView;

    return new ItemCarFpclBinding((SuperTextView) rootView, stvCarClfp);
  }
}
