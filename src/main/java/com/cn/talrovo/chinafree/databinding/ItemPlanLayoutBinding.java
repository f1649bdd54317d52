/*
 * Binds item_plan_layout, a RadiusLinearLayout root holding seven SuperTextViews. inflate builds
 * the tree and passes its root to bind. bind resolves the seven children in order (car level, case
 * level, count, feature, function, type, unit) and fails on the first absent one. The holder keeps
 * the root twice, privately for getRoot() and publicly as rrlRoot, and exposes each SuperTextView
 * as a final field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvCarLevel;

  @NonNull
  public final SuperTextView itemStvCaseLevel;

  @NonNull
  public final SuperTextView itemStvCount;

  @NonNull
  public final SuperTextView itemStvFeature;

  @NonNull
  public final SuperTextView itemStvFunction;

  @NonNull
  public final SuperTextView itemStvType;

  @NonNull
  public final SuperTextView itemStvUnit;

  /**
   * rrlRoot and getRoot() return one and the same view, which bind casts from the root.
   */
  @NonNull
  public final RadiusLinearLayout rrlRoot;

  private ItemPlanLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull SuperTextView itemStvCarLevel, @NonNull SuperTextView itemStvCaseLevel,
      @NonNull SuperTextView itemStvCount, @NonNull SuperTextView itemStvFeature,
      @NonNull SuperTextView itemStvFunction, @NonNull SuperTextView itemStvType,
      @NonNull SuperTextView itemStvUnit, @NonNull RadiusLinearLayout rrlRoot) {
    this.rootView = rootView;
    this.itemStvCarLevel = itemStvCarLevel;
    this.itemStvCaseLevel = itemStvCaseLevel;
    this.itemStvCount = itemStvCount;
    this.itemStvFeature = itemStvFeature;
    this.itemStvFunction = itemStvFunction;
    this.itemStvType = itemStvType;
    this.itemStvUnit = itemStvUnit;
    this.rrlRoot = rrlRoot;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root rather than the parent.
    // The parent only shapes layout parameters, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanLayoutBinding bind(@NonNull View rootView) {
    // id records the id about to be searched, so a break carries it to the message. If
    // item_stv_feature is missing, the three earlier lookups succeed, the later three never run,
    // and the exception names item_stv_feature.
    int id;
    missingId: {
      id = R.id.item_stv_carLevel;
      SuperTextView itemStvCarLevel = rootView.findViewById(id);
      if (itemStvCarLevel == null) {
        break missingId;
      }

      id = R.id.item_stv_caseLevel;
      SuperTextView itemStvCaseLevel = rootView.findViewById(id);
      if (itemStvCaseLevel == null) {
        break missingId;
      }

      id = R.id.item_stv_count;
      SuperTextView itemStvCount = rootView.findViewById(id);
      if (itemStvCount == null) {
        break missingId;
      }

      id = R.id.item_stv_feature;
      SuperTextView itemStvFeature = rootView.findViewById(id);
      if (itemStvFeature == null) {
        break missingId;
      }

      id = R.id.item_stv_function;
      SuperTextView itemStvFunction = rootView.findViewById(id);
      if (itemStvFunction == null) {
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

      // The root is cast rather than searched for, so a wrong root type shows up as
      // ClassCastException rather than through the missing-id path.
      RadiusLinearLayout rrlRoot = (RadiusLinearLayout) rootView;

      return new ItemPlanLayoutBinding((RadiusLinearLayout) rootView, itemStvCarLevel,
          itemStvCaseLevel, itemStvCount, itemStvFeature, itemStvFunction, itemStvType,
          itemStvUnit, rrlRoot);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
