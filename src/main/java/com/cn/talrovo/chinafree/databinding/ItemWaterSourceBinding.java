/*
 * Gives typed access to the views of the item_water_source layout, whose RadiusRelativeLayout root
 * holds eight required children. inflate builds the tree and passes it to bind. bind finds each
 * required child by ID, reuses the root itself for rrlRoot, and hands everything to the private
 * constructor. Any missing child makes bind throw, so a constructed binding has every field set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemWaterSourceBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RadiusLinearLayout rllDelete;

  @NonNull
  public final RadiusLinearLayout rllEdit;

  @NonNull
  public final RadiusLinearLayout rllNav;

  /**
   * Refers to the same object as rootView, so rrlRoot and getRoot() can be used interchangeably.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final RadiusTextView rtvZt;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ItemWaterSourceBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull LinearLayout llOperation, @NonNull RadiusLinearLayout rllDelete,
      @NonNull RadiusLinearLayout rllEdit, @NonNull RadiusLinearLayout rllNav,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull RadiusTextView rtvZt,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llOperation = llOperation;
    this.rllDelete = rllDelete;
    this.rllEdit = rllEdit;
    this.rllNav = rllNav;
    this.rrlRoot = rrlRoot;
    this.rtvZt = rtvZt;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches instead and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_water_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first missing view, which is the only one
      // reported.
      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rll_delete;
      RadiusLinearLayout rllDelete = rootView.findViewById(id);
      if (rllDelete == null) {
        break missingId;
      }

      id = R.id.rll_edit;
      RadiusLinearLayout rllEdit = rootView.findViewById(id);
      if (rllEdit == null) {
        break missingId;
      }

      id = R.id.rll_nav;
      RadiusLinearLayout rllNav = rootView.findViewById(id);
      if (rllNav == null) {
        break missingId;
      }

      // rrlRoot is not looked up by ID; the root view is cast directly. A root of another class
      // therefore throws ClassCastException here, before rtv_zt and the later children are
      // checked, and no missing-ID error can arise for it.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

      id = R.id.rtv_zt;
      RadiusTextView rtvZt = rootView.findViewById(id);
      if (rtvZt == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casts the same root a second time; once the earlier cast has succeeded, this one cannot
      // fail.
      return new ItemWaterSourceBinding((RadiusRelativeLayout) rootView, llOperation, rllDelete,
          rllEdit, rllNav, rrlRoot, rtvZt, tvAddress, tvName, tvUnit);
    }
    // Only reachable through a break, with id holding the ID that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
