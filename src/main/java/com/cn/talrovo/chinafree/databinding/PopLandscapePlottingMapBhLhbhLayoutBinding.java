/*
 * Wraps the view tree of layout pop_landscape_plotting_map_bh_lhbh_layout in typed references so
 * callers do not repeat id lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves each required child by id and throws a NullPointerException naming the first
 * id it cannot find. The RelativeLayout root is exposed twice, as getRoot() and as rlPopRoot.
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

public final class PopLandscapePlottingMapBhLhbhLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same root object here and to rlPopRoot, so the two are
   * one instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RadiusTextView submit;

  private PopLandscapePlottingMapBhLhbhLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlPopRoot,
      @NonNull RecyclerView rvList, @NonNull RadiusTextView submit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlPopRoot = rlPopRoot;
    this.rvList = rvList;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapBhLhbhLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapBhLhbhLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and the new view itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_bh_lhbh_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapBhLhbhLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the one that failed.
    // For example, if rv_list is absent, the error names rv_list even though iv_close was found.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so the layout's root must itself be a
      // RelativeLayout; otherwise this cast throws ClassCastException instead of the missing-id
      // error.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new PopLandscapePlottingMapBhLhbhLayoutBinding((RelativeLayout) rootView, ivClose,
          rlPopRoot, rvList, submit);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
