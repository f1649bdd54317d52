/*
 * Binds item_add_water, whose root view is itself a SuperTextView, so no child lookup takes place.
 * bind checks rootView for null and then casts it, and that single object becomes both the root
 * and stvValue.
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

public final class ItemAddWaterBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  /**
   * This is the same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final SuperTextView stvValue;

  private ItemAddWaterBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView stvValue) {
    this.rootView = rootView;
    this.stvValue = stvValue;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWaterBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this guard stops a binding whose two fields are both null
    // and reports the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a SuperTextView.
    SuperTextView stvValue = (SuperTextView) rootView;

    return new ItemAddWaterBinding((SuperTextView) rootView, stvValue);
  }
}
