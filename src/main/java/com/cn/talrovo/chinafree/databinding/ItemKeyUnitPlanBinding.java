/*
 * Wraps the item_key_unit_plan layout: a LinearLayout root with six SuperTextView children exposed
 * as public final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and only then calls the private constructor, so a returned binding never
 * has a null field; a missing child makes bind throw instead.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemKeyUnitPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvLevel;

  @NonNull
  public final SuperTextView itemStvName;

  @NonNull
  public final SuperTextView itemStvRemark;

  @NonNull
  public final SuperTextView itemStvType;

  @NonNull
  public final SuperTextView itemStvUnit;

  @NonNull
  public final SuperTextView itemStvVersion;

  private ItemKeyUnitPlanBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemStvLevel, @NonNull SuperTextView itemStvName,
      @NonNull SuperTextView itemStvRemark, @NonNull SuperTextView itemStvType,
      @NonNull SuperTextView itemStvUnit, @NonNull SuperTextView itemStvVersion) {
    this.rootView = rootView;
    this.itemStvLevel = itemStvLevel;
    this.itemStvName = itemStvName;
    this.itemStvRemark = itemStvRemark;
    this.itemStvType = itemStvType;
    this.itemStvUnit = itemStvUnit;
    this.itemStvVersion = itemStvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from the parent
    // without attaching. The attach is done separately, so it happens only on request. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_key_unit_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so after a break id still names the view that
      // failed. If item_stv_name is absent, level has passed, the exception names item_stv_name,
      // and the later four views are not searched.
      id = R.id.item_stv_level;
      SuperTextView itemStvLevel = rootView.findViewById(id);
      if (itemStvLevel == null) {
        break missingId;
      }

      id = R.id.item_stv_name;
      SuperTextView itemStvName = rootView.findViewById(id);
      if (itemStvName == null) {
        break missingId;
      }

      id = R.id.item_stv_remark;
      SuperTextView itemStvRemark = rootView.findViewById(id);
      if (itemStvRemark == null) {
        break missingId;
      }

      id = R.id.item_stv_type;
      SuperTextView itemStvType = rootView.findViewById(id);
      if (itemStvType == null) {
        break missingId;
      }

      id = R.id.item_stv_unit;
      SuperTextView itemStvUnit = rootView.findViewById(id);
      if (itemStvUnit == null) {
        break missingId;
      }

      id = R.id.item_stv_version;
      SuperTextView itemStvVersion = rootView.findViewById(id);
      if (itemStvVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the inflated root to be a
      // LinearLayout, else a ClassCastException is thrown.
      return new ItemKeyUnitPlanBinding((LinearLayout) rootView, itemStvLevel, itemStvName,
          itemStvRemark, itemStvType, itemStvUnit, itemStvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
