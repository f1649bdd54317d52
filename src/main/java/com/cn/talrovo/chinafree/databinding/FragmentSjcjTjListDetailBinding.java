/*
 * Wraps the fragment_sjcj_tj_list_detail layout: a header, a map view with its tool row, two
 * FrameLayout containers and two included submit layouts, each exposed as a non-null field.
 * inflate inflates the layout and passes its root to bind. bind looks each view up by id in a
 * fixed order and wraps the included layouts in their own bindings. The first view it cannot find
 * ends the lookup and raises an exception that names that id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.cn.talrovo.chinafree.R;

public final class FragmentSjcjTjListDetailBinding implements ViewBinding {
  /**
   * Root given to bind and cast to LinearLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetBehavior;

  /**
   * Binding of the included header, built by LayoutCommonHeaderBinding.bind from the view found
   * under common_header.
   */
  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final FrameLayout flLayoutMap;

  @NonNull
  public final LinearLayout llDw;

  @NonNull
  public final LinearLayout llXs;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlMapTool;

  /**
   * Binding for the view under submit_sjcj_add; the detail submit layout below gets its own
   * binding the same way.
   */
  @NonNull
  public final LayoutSjcjAddSubmitBinding submitSjcjAdd;

  @NonNull
  public final LayoutSjcjDetailSubmitBinding submitSjcjDetail;

  /**
   * Private, so only bind creates instances, and only after each of the ten lookups has succeeded.
   */
  private FragmentSjcjTjListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomSheetBehavior,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull FrameLayout flBottomSheet,
      @NonNull FrameLayout flLayoutMap, @NonNull LinearLayout llDw, @NonNull LinearLayout llXs,
      @NonNull MapView mapView, @NonNull RelativeLayout rlMapTool,
      @NonNull LayoutSjcjAddSubmitBinding submitSjcjAdd,
      @NonNull LayoutSjcjDetailSubmitBinding submitSjcjDetail) {
    this.rootView = rootView;
    this.bottomSheetBehavior = bottomSheetBehavior;
    this.commonHeader = commonHeader;
    this.flBottomSheet = flBottomSheet;
    this.flLayoutMap = flLayoutMap;
    this.llDw = llDw;
    this.llXs = llXs;
    this.mapView = mapView;
    this.rlMapTool = rlMapTool;
    this.submitSjcjAdd = submitSjcjAdd;
    this.submitSjcjDetail = submitSjcjDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSjcjTjListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSjcjTjListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent is used only to build the root's layout params;
    // with attachToParent true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sjcj_tj_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSjcjTjListDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Lookups run in the order listed, so when several views are missing, the message names the
    // first one in this order.
    missingId: {
      id = R.id.bottom_sheet_behavior;
      FrameLayout bottomSheetBehavior = rootView.findViewById(id);
      if (bottomSheetBehavior == null) {
        break missingId;
      }

      // Uses the id common_header, unlike the list layout's commonHeader; a nested binding failure
      // here throws from LayoutCommonHeaderBinding.bind before the remaining lookups run.
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.fl_bottom_sheet;
      FrameLayout flBottomSheet = rootView.findViewById(id);
      if (flBottomSheet == null) {
        break missingId;
      }

      id = R.id.fl_layout_map;
      FrameLayout flLayoutMap = rootView.findViewById(id);
      if (flLayoutMap == null) {
        break missingId;
      }

      id = R.id.ll_dw;
      LinearLayout llDw = rootView.findViewById(id);
      if (llDw == null) {
        break missingId;
      }

      id = R.id.ll_xs;
      LinearLayout llXs = rootView.findViewById(id);
      if (llXs == null) {
        break missingId;
      }

      // The map view id comes from the R class of another package, though it is looked up in this
      // layout's root like the rest.
      id = com.cn.talrovo.chinafree.yyjc.R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_map_tool;
      RelativeLayout rlMapTool = rootView.findViewById(id);
      if (rlMapTool == null) {
        break missingId;
      }

      id = R.id.submit_sjcj_add;
      View submitSjcjAdd = rootView.findViewById(id);
      if (submitSjcjAdd == null) {
        break missingId;
      }
      LayoutSjcjAddSubmitBinding binding_submitSjcjAdd = LayoutSjcjAddSubmitBinding.bind(submitSjcjAdd);

      id = R.id.submit_sjcj_detail;
      View submitSjcjDetail = rootView.findViewById(id);
      if (submitSjcjDetail == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the return below means all ten views were found.
      LayoutSjcjDetailSubmitBinding binding_submitSjcjDetail = LayoutSjcjDetailSubmitBinding.bind(submitSjcjDetail);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentSjcjTjListDetailBinding((LinearLayout) rootView, bottomSheetBehavior,
          binding_commonHeader, flBottomSheet, flLayoutMap, llDw, llXs, mapView, rlMapTool,
          binding_submitSjcjAdd, binding_submitSjcjDetail);
    }
    // Only a break reaches this point; for example, a missing rl_map_tool leaves that id in the
    // variable, and the message ends with <package>:id/rl_map_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
