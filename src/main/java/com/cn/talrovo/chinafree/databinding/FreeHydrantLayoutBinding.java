/*
 * Gives typed references to the thirteen SuperTextView rows of the free_hydrant_layout layout.
 * inflate builds the view tree and passes its top view to bind. bind looks up every row by id in
 * field order and builds the binding through the private constructor only when all thirteen are
 * found. Otherwise it stops at the first missing id and throws a NullPointerException that carries
 * that id's resource name.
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

public final class FreeHydrantLayoutBinding implements ViewBinding {
  /**
   * The top LinearLayout, returned only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCondition;

  @NonNull
  public final SuperTextView stvHydraulicPressure;

  @NonNull
  public final SuperTextView stvInterface;

  @NonNull
  public final SuperTextView stvNature;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvSourceAddress;

  @NonNull
  public final SuperTextView stvSourceName;

  @NonNull
  public final SuperTextView stvSpecification;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final SuperTextView stvUserType;

  @NonNull
  public final SuperTextView stvWaterType;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded, so none of these fields is
   * null.
   */
  private FreeHydrantLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvCondition, @NonNull SuperTextView stvHydraulicPressure,
      @NonNull SuperTextView stvInterface, @NonNull SuperTextView stvNature,
      @NonNull SuperTextView stvPhone, @NonNull SuperTextView stvPlace,
      @NonNull SuperTextView stvSourceAddress, @NonNull SuperTextView stvSourceName,
      @NonNull SuperTextView stvSpecification, @NonNull SuperTextView stvStatus,
      @NonNull SuperTextView stvUnit, @NonNull SuperTextView stvUserType,
      @NonNull SuperTextView stvWaterType) {
    this.rootView = rootView;
    this.stvCondition = stvCondition;
    this.stvHydraulicPressure = stvHydraulicPressure;
    this.stvInterface = stvInterface;
    this.stvNature = stvNature;
    this.stvPhone = stvPhone;
    this.stvPlace = stvPlace;
    this.stvSourceAddress = stvSourceAddress;
    this.stvSourceName = stvSourceName;
    this.stvSpecification = stvSpecification;
    this.stvStatus = stvStatus;
    this.stvUnit = stvUnit;
    this.stvUserType = stvUserType;
    this.stvWaterType = stvWaterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeHydrantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeHydrantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root and not the parent; bind
    // needs that root to search from.
    View root = inflater.inflate(R.layout.free_hydrant_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeHydrantLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that, after a break, id names the view that failed.
    // For example, if the first four rows resolve but stv_phone does not, the exception names
    // stv_phone and no later row is looked up.
    missingId: {
      id = R.id.stv_condition;
      SuperTextView stvCondition = rootView.findViewById(id);
      if (stvCondition == null) {
        break missingId;
      }

      id = R.id.stv_hydraulic_Pressure;
      SuperTextView stvHydraulicPressure = rootView.findViewById(id);
      if (stvHydraulicPressure == null) {
        break missingId;
      }

      id = R.id.stv_interface;
      SuperTextView stvInterface = rootView.findViewById(id);
      if (stvInterface == null) {
        break missingId;
      }

      id = R.id.stv_nature;
      SuperTextView stvNature = rootView.findViewById(id);
      if (stvNature == null) {
        break missingId;
      }

      // This id and some others below come from the yyjc R class rather than the app's R class;
      // the lookup matches only a view that carries this exact int value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = R.id.stv_source_address;
      SuperTextView stvSourceAddress = rootView.findViewById(id);
      if (stvSourceAddress == null) {
        break missingId;
      }

      id = R.id.stv_source_name;
      SuperTextView stvSourceName = rootView.findViewById(id);
      if (stvSourceName == null) {
        break missingId;
      }

      id = R.id.stv_specification;
      SuperTextView stvSpecification = rootView.findViewById(id);
      if (stvSpecification == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      id = R.id.stv_user_type;
      SuperTextView stvUserType = rootView.findViewById(id);
      if (stvUserType == null) {
        break missingId;
      }

      id = R.id.stv_water_type;
      SuperTextView stvWaterType = rootView.findViewById(id);
      if (stvWaterType == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; any other type throws
      // ClassCastException rather than the missing-id error.
      return new FreeHydrantLayoutBinding((LinearLayout) rootView, stvCondition,
          stvHydraulicPressure, stvInterface, stvNature, stvPhone, stvPlace, stvSourceAddress,
          stvSourceName, stvSpecification, stvStatus, stvUnit, stvUserType, stvWaterType);
    }
    // getResourceName turns the int id into a "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with some rows unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
