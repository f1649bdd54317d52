/*
 * Binds a layout rooted in a RelativeLayout that holds the ImageView ivClose, the RadiusTextView
 * rtvMyBh and the RecyclerView rvList, and exposes the root a second time as rlPopRoot. bind
 * checks ivClose, rtvMyBh and rvList in that order and creates the holder only when all three are
 * present; both inflate overloads route through it.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapBhHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final RadiusTextView rtvMyBh;

  @NonNull
  public final RecyclerView rvList;

  private PopLandscapePlottingMapBhHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlPopRoot,
      @NonNull RadiusTextView rtvMyBh, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlPopRoot = rlPopRoot;
    this.rtvMyBh = rtvMyBh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapBhHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapBhHistoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not for attaching; addView below does that and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_bh_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapBhHistoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    // The ids come from two R classes. iv_close and rv_list come from com.galsafen.imlibrary.R, and
    // rtv_my_bh comes from com.cn.talrovo.chinafree.R.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // rlPopRoot is the root view itself, so it is never looked up and can never be reported
      // missing.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = R.id.rtv_my_bh;
      RadiusTextView rtvMyBh = rootView.findViewById(id);
      if (rtvMyBh == null) {
        break missingId;
      }

      // If ivClose and rtvMyBh exist but rv_list does not, id holds this imlibrary id and the
      // message names it.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new PopLandscapePlottingMapBhHistoryLayoutBinding((RelativeLayout) rootView, ivClose,
          rlPopRoot, rtvMyBh, rvList);
    }
    // getResourceName resolves id through the root's Resources, whichever R class it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
