/*
 * Wraps layout pop_landscape_plotting_map_top_more_layout: a RelativeLayout root with two
 * LinearLayout children, ll_more_bhls and ll_more_lhbh, both resolved from this module's R.
 * inflate creates the tree and passes it to bind. bind stops at the first child it cannot find and
 * throws a NullPointerException naming it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapTopMoreLayoutBinding implements ViewBinding {
  /**
   * Identical to rlPopRoot; bind hands the same root view to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMoreBhls;

  @NonNull
  public final LinearLayout llMoreLhbh;

  @NonNull
  public final RelativeLayout rlPopRoot;

  private PopLandscapePlottingMapTopMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMoreBhls, @NonNull LinearLayout llMoreLhbh,
      @NonNull RelativeLayout rlPopRoot) {
    this.rootView = rootView;
    this.llMoreBhls = llMoreBhls;
    this.llMoreLhbh = llMoreLhbh;
    this.rlPopRoot = rlPopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapTopMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapTopMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the method gets the layout root back. A non-null parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_top_more_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapTopMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when ll_more_bhls is present but ll_more_lhbh is absent,
    // the message names ll_more_lhbh.
    missingId: {
      id = R.id.ll_more_bhls;
      LinearLayout llMoreBhls = rootView.findViewById(id);
      if (llMoreBhls == null) {
        break missingId;
      }

      id = R.id.ll_more_lhbh;
      LinearLayout llMoreLhbh = rootView.findViewById(id);
      if (llMoreLhbh == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      return new PopLandscapePlottingMapTopMoreLayoutBinding((RelativeLayout) rootView, llMoreBhls,
          llMoreLhbh, rlPopRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
