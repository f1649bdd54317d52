/*
 * Wraps the item_water_zlcar layout, whose only bound view is its RadiusTextView root. There are
 * no child lookups, so bind just checks and casts the view it is given.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemWaterZlcarBinding implements ViewBinding {
  @NonNull
  private final RadiusTextView rootView;

  private ItemWaterZlcarBinding(@NonNull RadiusTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadiusTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterZlcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterZlcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_water_zlcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterZlcarBinding bind(@NonNull View rootView) {
    // A null view gives a NullPointerException whose message is just rootView. A non-null view of
    // another class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWaterZlcarBinding((RadiusTextView) rootView);
  }
}
