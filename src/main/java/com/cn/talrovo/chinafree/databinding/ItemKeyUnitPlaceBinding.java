/*
 * Connects the item_key_unit_place layout, a LinearLayout root with eighteen SuperTextView
 * children, to public final fields that callers fill or read. Instances come only from the static
 * methods. inflate builds the tree from the layout resource, optionally adds it to a parent, and
 * always ends in bind. bind runs eighteen lookups in a fixed order, stops at the first missing
 * view, and otherwise passes every view to the private constructor. Each binding holds references
 * into one inflated tree, so reusing a view means reusing its binding. Calling bind again repeats
 * all eighteen searches of the tree.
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

public final class ItemKeyUnitPlaceBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only reader, so the root a binding reports is always the view
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvArea;

  @NonNull
  public final SuperTextView itemStvDanger;

  @NonNull
  public final SuperTextView itemStvDangerResource;

  @NonNull
  public final SuperTextView itemStvExit;

  @NonNull
  public final SuperTextView itemStvFireResistance;

  @NonNull
  public final SuperTextView itemStvFloor;

  @NonNull
  public final SuperTextView itemStvFreeFacility;

  @NonNull
  public final SuperTextView itemStvFreeResource;

  @NonNull
  public final SuperTextView itemStvHeight;

  @NonNull
  public final SuperTextView itemStvIdentification;

  @NonNull
  public final SuperTextView itemStvManager;

  @NonNull
  public final SuperTextView itemStvName;

  @NonNull
  public final SuperTextView itemStvPlace;

  @NonNull
  public final SuperTextView itemStvReason;

  @NonNull
  public final SuperTextView itemStvRemark;

  @NonNull
  public final SuperTextView itemStvResponsible;

  @NonNull
  public final SuperTextView itemStvStructure;

  @NonNull
  public final SuperTextView itemStvUseNature;

  /**
   * The argument order must match the order of the return in bind, since all eighteen parameters
   * share one type. A swapped pair would still compile but would put the wrong view in a field.
   */
  private ItemKeyUnitPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemStvArea, @NonNull SuperTextView itemStvDanger,
      @NonNull SuperTextView itemStvDangerResource, @NonNull SuperTextView itemStvExit,
      @NonNull SuperTextView itemStvFireResistance, @NonNull SuperTextView itemStvFloor,
      @NonNull SuperTextView itemStvFreeFacility, @NonNull SuperTextView itemStvFreeResource,
      @NonNull SuperTextView itemStvHeight, @NonNull SuperTextView itemStvIdentification,
      @NonNull SuperTextView itemStvManager, @NonNull SuperTextView itemStvName,
      @NonNull SuperTextView itemStvPlace, @NonNull SuperTextView itemStvReason,
      @NonNull SuperTextView itemStvRemark, @NonNull SuperTextView itemStvResponsible,
      @NonNull SuperTextView itemStvStructure, @NonNull SuperTextView itemStvUseNature) {
    this.rootView = rootView;
    this.itemStvArea = itemStvArea;
    this.itemStvDanger = itemStvDanger;
    this.itemStvDangerResource = itemStvDangerResource;
    this.itemStvExit = itemStvExit;
    this.itemStvFireResistance = itemStvFireResistance;
    this.itemStvFloor = itemStvFloor;
    this.itemStvFreeFacility = itemStvFreeFacility;
    this.itemStvFreeResource = itemStvFreeResource;
    this.itemStvHeight = itemStvHeight;
    this.itemStvIdentification = itemStvIdentification;
    this.itemStvManager = itemStvManager;
    this.itemStvName = itemStvName;
    this.itemStvPlace = itemStvPlace;
    this.itemStvReason = itemStvReason;
    this.itemStvRemark = itemStvRemark;
    this.itemStvResponsible = itemStvResponsible;
    this.itemStvStructure = itemStvStructure;
    this.itemStvUseNature = itemStvUseNature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams. Those are applied only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself and parent
    // serves only for LayoutParams. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_key_unit_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind runs on the same root, so the binding reflects
    // the tree now in parent.
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitPlaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants, so ids that other layouts share, such as
    // item_stv_name or item_stv_remark, resolve only within this tree. For example, if
    // item_stv_floor is missing, the five lookups before it succeed, the twelve after it are
    // skipped, and the error names item_stv_floor.
    missingId: {
      id = R.id.item_stv_area;
      SuperTextView itemStvArea = rootView.findViewById(id);
      if (itemStvArea == null) {
        break missingId;
      }

      id = R.id.item_stv_danger;
      SuperTextView itemStvDanger = rootView.findViewById(id);
      if (itemStvDanger == null) {
        break missingId;
      }

      id = R.id.item_stv_dangerResource;
      SuperTextView itemStvDangerResource = rootView.findViewById(id);
      if (itemStvDangerResource == null) {
        break missingId;
      }

      id = R.id.item_stv_exit;
      SuperTextView itemStvExit = rootView.findViewById(id);
      if (itemStvExit == null) {
        break missingId;
      }

      id = R.id.item_stv_fireResistance;
      SuperTextView itemStvFireResistance = rootView.findViewById(id);
      if (itemStvFireResistance == null) {
        break missingId;
      }

      id = R.id.item_stv_floor;
      SuperTextView itemStvFloor = rootView.findViewById(id);
      if (itemStvFloor == null) {
        break missingId;
      }

      id = R.id.item_stv_freeFacility;
      SuperTextView itemStvFreeFacility = rootView.findViewById(id);
      if (itemStvFreeFacility == null) {
        break missingId;
      }

      id = R.id.item_stv_freeResource;
      SuperTextView itemStvFreeResource = rootView.findViewById(id);
      if (itemStvFreeResource == null) {
        break missingId;
      }

      id = R.id.item_stv_height;
      SuperTextView itemStvHeight = rootView.findViewById(id);
      if (itemStvHeight == null) {
        break missingId;
      }

      id = R.id.item_stv_identification;
      SuperTextView itemStvIdentification = rootView.findViewById(id);
      if (itemStvIdentification == null) {
        break missingId;
      }

      id = R.id.item_stv_manager;
      SuperTextView itemStvManager = rootView.findViewById(id);
      if (itemStvManager == null) {
        break missingId;
      }

      id = R.id.item_stv_name;
      SuperTextView itemStvName = rootView.findViewById(id);
      if (itemStvName == null) {
        break missingId;
      }

      id = R.id.item_stv_place;
      SuperTextView itemStvPlace = rootView.findViewById(id);
      if (itemStvPlace == null) {
        break missingId;
      }

      id = R.id.item_stv_reason;
      SuperTextView itemStvReason = rootView.findViewById(id);
      if (itemStvReason == null) {
        break missingId;
      }

      id = R.id.item_stv_remark;
      SuperTextView itemStvRemark = rootView.findViewById(id);
      if (itemStvRemark == null) {
        break missingId;
      }

      id = R.id.item_stv_responsible;
      SuperTextView itemStvResponsible = rootView.findViewById(id);
      if (itemStvResponsible == null) {
        break missingId;
      }

      id = R.id.item_stv_structure;
      SuperTextView itemStvStructure = rootView.findViewById(id);
      if (itemStvStructure == null) {
        break missingId;
      }

      // The id is item_stv_UseNature with a capital U, unlike the field name. Resource names are
      // case-sensitive, so the layout must spell it exactly this way.
      id = R.id.item_stv_UseNature;
      SuperTextView itemStvUseNature = rootView.findViewById(id);
      if (itemStvUseNature == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException after all
      // eighteen lookups succeed.
      return new ItemKeyUnitPlaceBinding((LinearLayout) rootView, itemStvArea, itemStvDanger,
          itemStvDangerResource, itemStvExit, itemStvFireResistance, itemStvFloor,
          itemStvFreeFacility, itemStvFreeResource, itemStvHeight, itemStvIdentification,
          itemStvManager, itemStvName, itemStvPlace, itemStvReason, itemStvRemark,
          itemStvResponsible, itemStvStructure, itemStvUseNature);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    // getResourceName gives its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
