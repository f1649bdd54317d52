/*
 * Binds a layout rooted in a RelativeLayout holding the ImageView ivClose and the RecyclerView
 * rvList, and also exposes the root as rlPopRoot, the same object getRoot() returns. Both inflate
 * overloads create the tree from this app's layout and hand it to bind, which checks ivClose then
 * rvList and builds the holder only when both exist.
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

public final class PopLandscapePlottingMapBhJglxLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final RecyclerView rvList;

  private PopLandscapePlottingMapBhJglxLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static PopLandscapePlottingMapBhJglxLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the returned root is not in any view hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapBhJglxLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_bh_jglx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapBhJglxLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      // Both looked-up ids come from com.galsafen.imlibrary.R, while the layout comes from
      // com.cn.talrovo.chinafree.R. The layout must carry those id values.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens between the two lookups, so a wrong root type throws
      // ClassCastException only once ivClose has been found.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new PopLandscapePlottingMapBhJglxLayoutBinding((RelativeLayout) rootView, ivClose,
          rlPopRoot, rvList);
    }
    // With ivClose found and rvList missing, id is the rv_list id, so the message names rv_list
    // rather than iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
