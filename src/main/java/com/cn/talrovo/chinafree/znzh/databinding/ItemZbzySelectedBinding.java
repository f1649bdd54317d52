/*
 * Binds the item_zbzy_selected layout: a LinearLayout root holding two ImageViews, a text item,
 * two tree containers and six TextViews. The inflate overloads build the tree and hand its root to
 * bind. bind resolves the children by id in declaration order, throws on the first absent one with
 * its resource name, and otherwise stores them in final fields. Unlike the other children,
 * clInfoSelect is not searched for: it is the root view itself, so it and getRoot return the same
 * object.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ItemZbzySelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbEquipment;

  /**
   * clInfoSelect is the same LinearLayout as rootView, so changes such as visibility or padding
   * made through either reference apply to the whole item.
   */
  @NonNull
  public final LinearLayout clInfoSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView stvEquipmentItem;

  /**
   * treeCategory and treeContent are looked up like the other children, each under its own id, as
   * a LinearLayout and a RelativeLayout respectively.
   */
  @NonNull
  public final LinearLayout treeCategory;

  @NonNull
  public final RelativeLayout treeContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLatlon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  private ItemZbzySelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbEquipment,
      @NonNull LinearLayout clInfoSelect, @NonNull ImageView ivArrow,
      @NonNull TextView stvEquipmentItem, @NonNull LinearLayout treeCategory,
      @NonNull RelativeLayout treeContent, @NonNull TextView tvAddress, @NonNull TextView tvLatlon,
      @NonNull TextView tvName, @NonNull TextView tvNav, @NonNull TextView tvPhone,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbEquipment = cbEquipment;
    this.clInfoSelect = clInfoSelect;
    this.ivArrow = ivArrow;
    this.stvEquipmentItem = stvEquipmentItem;
    this.treeCategory = treeCategory;
    this.treeContent = treeContent;
    this.tvAddress = tvAddress;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbzySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbzySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so layout params come from parent when one is given.
    // Attaching happens in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_zbzy_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbzySelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_equipment;
      ImageView cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // This cast runs before any later lookup. If rootView is not a LinearLayout, it throws
      // ClassCastException here instead of producing the missing-view message.
      LinearLayout clInfoSelect = (LinearLayout) rootView;

      // Lookup resumes after the root alias; each lookup overwrites id, so the error path reports
      // the lookup that just failed.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.stv_equipment_item;
      TextView stvEquipmentItem = rootView.findViewById(id);
      if (stvEquipmentItem == null) {
        break missingId;
      }

      id = R.id.tree_category;
      LinearLayout treeCategory = rootView.findViewById(id);
      if (treeCategory == null) {
        break missingId;
      }

      id = R.id.tree_content;
      RelativeLayout treeContent = rootView.findViewById(id);
      if (treeContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_latlon;
      TextView tvLatlon = rootView.findViewById(id);
      if (tvLatlon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same reference
      // already stored in clInfoSelect.
      return new ItemZbzySelectedBinding((LinearLayout) rootView, cbEquipment, clInfoSelect, ivArrow,
          stvEquipmentItem, treeCategory, treeContent, tvAddress, tvLatlon, tvName, tvNav, tvPhone,
          tvType);
    }
    // This line is reached only through a break. A tree missing both iv_arrow and tv_type reports
    // iv_arrow, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
