/*
 * Wraps the item_landscape_plotting_map_zbsy_tc layout, whose root is itself the only bound view:
 * a SuperTextView. inflate builds the layout and passes the root to bind, which does no id lookups
 * and simply casts the root. Both getRoot and stvItem therefore return the same object.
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

public final class ItemLandscapePlottingMapZbsyTcBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvItem;

  private ItemLandscapePlottingMapZbsyTcBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvItem) {
    this.rootView = rootView;
    this.stvItem = stvItem;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandscapePlottingMapZbsyTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandscapePlottingMapZbsyTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the SuperTextView root rather than the parent.
    View root = inflater.inflate(R.layout.item_landscape_plotting_map_zbsy_tc, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandscapePlottingMapZbsyTcBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call would otherwise fail first; a null root gets
    // an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item view, so no lookup is needed. The cast throws ClassCastException if the
    // view passed in is not a SuperTextView.
    SuperTextView stvItem = (SuperTextView) rootView;

    return new ItemLandscapePlottingMapZbsyTcBinding((SuperTextView) rootView, stvItem);
  }
}
