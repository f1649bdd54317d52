/*
 * Wraps layout pop_landscape_plotting_map_bh_more_layout: a RelativeLayout root holding a close
 * ImageView and a RecyclerView, with no submit view. inflate creates the tree and hands it to
 * bind. bind checks the children in a fixed order and stops at the first missing id, which it
 * reports by resource name in a NullPointerException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapBhMoreLayoutBinding implements ViewBinding {
  /**
   * The same object as rlPopRoot, since bind uses the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final RecyclerView rvList;

  private PopLandscapePlottingMapBhMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlPopRoot,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlPopRoot = rlPopRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapBhMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapBhMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the call returns the new root rather
    // than the parent. Attaching happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_bh_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapBhMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from com.galsafen.imlibrary.R, so the layout has to reuse those exact ids for
      // the lookups to succeed.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new PopLandscapePlottingMapBhMoreLayoutBinding((RelativeLayout) rootView, ivClose,
          rlPopRoot, rvList);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
