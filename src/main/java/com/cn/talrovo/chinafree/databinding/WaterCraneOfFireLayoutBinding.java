/*
 * Holds typed references to the four SuperTextViews of the water_crane_of_fire_layout resource,
 * stv_flow, stv_height, stv_traffic and stv_unit, under a LinearLayout root. inflate creates the
 * hierarchy and passes it to bind, and callers can also call bind on an existing root. bind
 * searches for the four views in that order and throws a NullPointerException naming the first id
 * that is absent.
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

public final class WaterCraneOfFireLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvFlow;

  @NonNull
  public final SuperTextView stvHeight;

  @NonNull
  public final SuperTextView stvTraffic;

  @NonNull
  public final SuperTextView stvUnit;

  /**
   * All four fields are children found by bind under rootView.
   */
  private WaterCraneOfFireLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvFlow, @NonNull SuperTextView stvHeight,
      @NonNull SuperTextView stvTraffic, @NonNull SuperTextView stvUnit) {
    this.rootView = rootView;
    this.stvFlow = stvFlow;
    this.stvHeight = stvHeight;
    this.stvTraffic = stvTraffic;
    this.stvUnit = stvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterCraneOfFireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterCraneOfFireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.water_crane_of_fire_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterCraneOfFireLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order flow, height, traffic, unit decides which id is reported when several
      // views are absent.
      id = R.id.stv_flow;
      SuperTextView stvFlow = rootView.findViewById(id);
      if (stvFlow == null) {
        break missingId;
      }

      id = R.id.stv_height;
      SuperTextView stvHeight = rootView.findViewById(id);
      if (stvHeight == null) {
        break missingId;
      }

      id = R.id.stv_traffic;
      SuperTextView stvTraffic = rootView.findViewById(id);
      if (stvTraffic == null) {
        break missingId;
      }

      // This last id comes from another package's resource class, unlike the three before it.
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new WaterCraneOfFireLayoutBinding((LinearLayout) rootView, stvFlow, stvHeight,
          stvTraffic, stvUnit);
    }
    // Entered only after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
