/*
 * Holds typed references to the views of the item_around_water layout so callers can reach them
 * without searching the tree again. Either inflate overload builds the tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and builds the holder through the private
 * constructor, and it can also be called on a view already inflated from this layout. Once built,
 * every field is final and points into one view tree, whose top is returned by getRoot. A missing
 * child makes bind throw NullPointerException naming the id, and a root of another type throws
 * ClassCastException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemAroundWaterBinding implements ViewBinding {
  /**
   * Top of the view tree, reachable only through getRoot; the public container field refers to
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final RadiusTextView rtvGj;

  @NonNull
  public final RadiusTextView rtvLl;

  @NonNull
  public final RadiusTextView rtvRl;

  @NonNull
  public final RadiusTextView rtvShgd;

  @NonNull
  public final RadiusTextView rtvSy;

  @NonNull
  public final TextView rtvSyqk;

  @NonNull
  public final TagFlowLayout tagLayoutCar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemAroundWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIcon, @NonNull ImageView ivNav,
      @NonNull RadiusTextView rtvGj, @NonNull RadiusTextView rtvLl, @NonNull RadiusTextView rtvRl,
      @NonNull RadiusTextView rtvShgd, @NonNull RadiusTextView rtvSy, @NonNull TextView rtvSyqk,
      @NonNull TagFlowLayout tagLayoutCar, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvFlowTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivNav = ivNav;
    this.rtvGj = rtvGj;
    this.rtvLl = rtvLl;
    this.rtvRl = rtvRl;
    this.rtvShgd = rtvShgd;
    this.rtvSy = rtvSy;
    this.rtvSyqk = rtvSyqk;
    this.tagLayoutCar = tagLayoutCar;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFlowTitle = tvFlowTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and takes no layout params from a
   * parent.
   */
  @NonNull
  public static ItemAroundWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAroundWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always false in this call and is done by hand below, so one path serves both choices of the
    // flag.
    View root = inflater.inflate(R.layout.item_around_water, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAroundWaterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // The root needs no lookup: container is rootView itself, cast, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Ids come from more than one R class. This one is from the yyjc package, tv_name is from
      // another library's R class, and the rest are from the app's own; each must resolve to a
      // view in this tree.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.rtv_gj;
      RadiusTextView rtvGj = rootView.findViewById(id);
      if (rtvGj == null) {
        break missingId;
      }

      id = R.id.rtv_ll;
      RadiusTextView rtvLl = rootView.findViewById(id);
      if (rtvLl == null) {
        break missingId;
      }

      id = R.id.rtv_rl;
      RadiusTextView rtvRl = rootView.findViewById(id);
      if (rtvRl == null) {
        break missingId;
      }

      id = R.id.rtv_shgd;
      RadiusTextView rtvShgd = rootView.findViewById(id);
      if (rtvShgd == null) {
        break missingId;
      }

      id = R.id.rtv_sy;
      RadiusTextView rtvSy = rootView.findViewById(id);
      if (rtvSy == null) {
        break missingId;
      }

      id = R.id.rtv_syqk;
      TextView rtvSyqk = rootView.findViewById(id);
      if (rtvSyqk == null) {
        break missingId;
      }

      id = R.id.tag_layout_car;
      TagFlowLayout tagLayoutCar = rootView.findViewById(id);
      if (tagLayoutCar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = rootView.findViewById(id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. rootView is cast again for the first
      // argument, so the private root and container end up as the same object.
      return new ItemAroundWaterBinding((ConstraintLayout) rootView, container, ivIcon, ivNav,
          rtvGj, rtvLl, rtvRl, rtvShgd, rtvSy, rtvSyqk, tagLayoutCar, tvAddress, tvDistance,
          tvFlowTitle, tvName);
    }
    // id still holds the last id set before the break, so the message names the first missing
    // view. For example, if ivNav is absent, the ivNav id is passed to getResourceName and its
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
