/*
 * Wraps the fragment_sjcj_home layout and exposes its views as typed, non-null fields. A caller
 * gets an instance from inflate, which inflates the layout and hands it to bind, or from bind
 * directly on a view it already inflated. bind looks up every required view by id in a fixed order
 * and turns three included sub-layouts into their own binding objects. The first view it cannot
 * find stops the lookup and raises an exception naming that id, so an instance is never returned
 * with a missing view. Instances hold no state beyond the view references they receive once.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentSjcjHomeBinding implements ViewBinding {
  /**
   * Root passed to bind, already cast to LinearLayout; it reaches callers only through getRoot,
   * while every other view is reached through the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetBehavior;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flLayoutMap;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView ivMapTypeSl;

  @NonNull
  public final ImageView ivMapTypeYx;

  @NonNull
  public final LinearLayout llDw;

  @NonNull
  public final LinearLayout llJlfw;

  @NonNull
  public final LinearLayout llLb;

  @NonNull
  public final LinearLayout llMapTypeSl;

  @NonNull
  public final LinearLayout llMapTypeYx;

  @NonNull
  public final LinearLayout llXs;

  /**
   * Map view found inside this layout; the binding only stores the reference and calls none of its
   * lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlCenterMarker;

  @NonNull
  public final RelativeLayout rlCj;

  @NonNull
  public final RelativeLayout rlMapTool;

  @NonNull
  public final RadiusTextView rtvTcDpet;

  @NonNull
  public final RadiusTextView rtvTcMe;

  @NonNull
  public final RecyclerView rvSjtc;

  @NonNull
  public final LinearLayout sjcjZddwfx;

  /**
   * Binding built from the view found under submit_sjcj_add, so views inside that included layout
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutSjcjAddSubmitBinding submitSjcjAdd;

  @NonNull
  public final LayoutSjcjDetailSubmitBinding submitSjcjDetail;

  @NonNull
  public final LayoutSjcjLbSubmitBinding submitSjcjLb;

  @NonNull
  public final RadiusLinearLayout topSearch;

  @NonNull
  public final TextView topSearchAdress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMapTypeSl;

  @NonNull
  public final TextView tvMapTypeYx;

  @NonNull
  public final TextView tvZddwzwh;

  /**
   * Held as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View vAnchorPoint;

  /**
   * Private, so bind is the only way to build an instance, and it passes every argument only after
   * its lookup has returned a non-null view.
   */
  private FragmentSjcjHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomSheetBehavior, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flBottomSheet, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout flLayoutMap, @NonNull FrameLayout fragmentLayout,
      @NonNull ImageView ivMapTypeSl, @NonNull ImageView ivMapTypeYx, @NonNull LinearLayout llDw,
      @NonNull LinearLayout llJlfw, @NonNull LinearLayout llLb, @NonNull LinearLayout llMapTypeSl,
      @NonNull LinearLayout llMapTypeYx, @NonNull LinearLayout llXs, @NonNull MapView mapView,
      @NonNull LinearLayout relativeLayout, @NonNull RelativeLayout rlCenterMarker,
      @NonNull RelativeLayout rlCj, @NonNull RelativeLayout rlMapTool,
      @NonNull RadiusTextView rtvTcDpet, @NonNull RadiusTextView rtvTcMe,
      @NonNull RecyclerView rvSjtc, @NonNull LinearLayout sjcjZddwfx,
      @NonNull LayoutSjcjAddSubmitBinding submitSjcjAdd,
      @NonNull LayoutSjcjDetailSubmitBinding submitSjcjDetail,
      @NonNull LayoutSjcjLbSubmitBinding submitSjcjLb, @NonNull RadiusLinearLayout topSearch,
      @NonNull TextView topSearchAdress, @NonNull TextView tvDistance,
      @NonNull TextView tvMapTypeSl, @NonNull TextView tvMapTypeYx, @NonNull TextView tvZddwzwh,
      @NonNull View vAnchorPoint) {
    this.rootView = rootView;
    this.bottomSheetBehavior = bottomSheetBehavior;
    this.drawerLayout = drawerLayout;
    this.flBottomSheet = flBottomSheet;
    this.flLayout = flLayout;
    this.flLayoutMap = flLayoutMap;
    this.fragmentLayout = fragmentLayout;
    this.ivMapTypeSl = ivMapTypeSl;
    this.ivMapTypeYx = ivMapTypeYx;
    this.llDw = llDw;
    this.llJlfw = llJlfw;
    this.llLb = llLb;
    this.llMapTypeSl = llMapTypeSl;
    this.llMapTypeYx = llMapTypeYx;
    this.llXs = llXs;
    this.mapView = mapView;
    this.relativeLayout = relativeLayout;
    this.rlCenterMarker = rlCenterMarker;
    this.rlCj = rlCj;
    this.rlMapTool = rlMapTool;
    this.rtvTcDpet = rtvTcDpet;
    this.rtvTcMe = rtvTcMe;
    this.rvSjtc = rvSjtc;
    this.sjcjZddwfx = sjcjZddwfx;
    this.submitSjcjAdd = submitSjcjAdd;
    this.submitSjcjDetail = submitSjcjDetail;
    this.submitSjcjLb = submitSjcjLb;
    this.topSearch = topSearch;
    this.topSearchAdress = topSearchAdress;
    this.tvDistance = tvDistance;
    this.tvMapTypeSl = tvMapTypeSl;
    this.tvMapTypeYx = tvMapTypeYx;
    this.tvZddwzwh = tvZddwzwh;
    this.vAnchorPoint = vAnchorPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, so a binding made by inflate returns the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentSjcjHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSjcjHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attachToRoot is
    // always false here, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sjcj_home, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an exception from bind leaves the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSjcjHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any break leaves the labeled block, skips the constructor and reaches the throw below;
    // because the id variable is set before each lookup, it still holds the id that failed.
    missingId: {
      id = R.id.bottom_sheet_behavior;
      FrameLayout bottomSheetBehavior = rootView.findViewById(id);
      if (bottomSheetBehavior == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_bottom_sheet;
      FrameLayout flBottomSheet = rootView.findViewById(id);
      if (flBottomSheet == null) {
        break missingId;
      }

      // This id comes from the R class of another package rather than this module's R, yet it is
      // looked up in the same root like the others.
      id = com.cn.talrovo.chinafree.yyjc.R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout_map;
      FrameLayout flLayoutMap = rootView.findViewById(id);
      if (flLayoutMap == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_map_type_sl;
      ImageView ivMapTypeSl = rootView.findViewById(id);
      if (ivMapTypeSl == null) {
        break missingId;
      }

      id = R.id.iv_map_type_yx;
      ImageView ivMapTypeYx = rootView.findViewById(id);
      if (ivMapTypeYx == null) {
        break missingId;
      }

      id = R.id.ll_dw;
      LinearLayout llDw = rootView.findViewById(id);
      if (llDw == null) {
        break missingId;
      }

      id = R.id.ll_jlfw;
      LinearLayout llJlfw = rootView.findViewById(id);
      if (llJlfw == null) {
        break missingId;
      }

      id = R.id.ll_lb;
      LinearLayout llLb = rootView.findViewById(id);
      if (llLb == null) {
        break missingId;
      }

      id = R.id.ll_map_type_sl;
      LinearLayout llMapTypeSl = rootView.findViewById(id);
      if (llMapTypeSl == null) {
        break missingId;
      }

      id = R.id.ll_map_type_yx;
      LinearLayout llMapTypeYx = rootView.findViewById(id);
      if (llMapTypeYx == null) {
        break missingId;
      }

      id = R.id.ll_xs;
      LinearLayout llXs = rootView.findViewById(id);
      if (llXs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_center_marker;
      RelativeLayout rlCenterMarker = rootView.findViewById(id);
      if (rlCenterMarker == null) {
        break missingId;
      }

      id = R.id.rl_cj;
      RelativeLayout rlCj = rootView.findViewById(id);
      if (rlCj == null) {
        break missingId;
      }

      id = R.id.rl_map_tool;
      RelativeLayout rlMapTool = rootView.findViewById(id);
      if (rlMapTool == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_tc_dpet;
      RadiusTextView rtvTcDpet = rootView.findViewById(id);
      if (rtvTcDpet == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_tc_me;
      RadiusTextView rtvTcMe = rootView.findViewById(id);
      if (rtvTcMe == null) {
        break missingId;
      }

      id = R.id.rv_sjtc;
      RecyclerView rvSjtc = rootView.findViewById(id);
      if (rvSjtc == null) {
        break missingId;
      }

      id = R.id.sjcj_zddwfx;
      LinearLayout sjcjZddwfx = rootView.findViewById(id);
      if (sjcjZddwfx == null) {
        break missingId;
      }

      id = R.id.submit_sjcj_add;
      View submitSjcjAdd = rootView.findViewById(id);
      if (submitSjcjAdd == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow, so if the included layout lacks one
      // of its own views, that binding's exception surfaces here with an id from the included
      // layout.
      LayoutSjcjAddSubmitBinding binding_submitSjcjAdd = LayoutSjcjAddSubmitBinding.bind(submitSjcjAdd);

      id = R.id.submit_sjcj_detail;
      View submitSjcjDetail = rootView.findViewById(id);
      if (submitSjcjDetail == null) {
        break missingId;
      }
      LayoutSjcjDetailSubmitBinding binding_submitSjcjDetail = LayoutSjcjDetailSubmitBinding.bind(submitSjcjDetail);

      id = R.id.submit_sjcj_lb;
      View submitSjcjLb = rootView.findViewById(id);
      if (submitSjcjLb == null) {
        break missingId;
      }
      LayoutSjcjLbSubmitBinding binding_submitSjcjLb = LayoutSjcjLbSubmitBinding.bind(submitSjcjLb);

      id = R.id.top_search;
      RadiusLinearLayout topSearch = rootView.findViewById(id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.top_search_adress;
      TextView topSearchAdress = rootView.findViewById(id);
      if (topSearchAdress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_map_type_sl;
      TextView tvMapTypeSl = rootView.findViewById(id);
      if (tvMapTypeSl == null) {
        break missingId;
      }

      id = R.id.tv_map_type_yx;
      TextView tvMapTypeYx = rootView.findViewById(id);
      if (tvMapTypeYx == null) {
        break missingId;
      }

      id = R.id.tv_zddwzwh;
      TextView tvZddwzwh = rootView.findViewById(id);
      if (tvZddwzwh == null) {
        break missingId;
      }

      id = R.id.v_anchor_point;
      View vAnchorPoint = rootView.findViewById(id);
      if (vAnchorPoint == null) {
        break missingId;
      }

      // Cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when every view is present.
      return new FragmentSjcjHomeBinding((LinearLayout) rootView, bottomSheetBehavior, drawerLayout,
          flBottomSheet, flLayout, flLayoutMap, fragmentLayout, ivMapTypeSl, ivMapTypeYx, llDw,
          llJlfw, llLb, llMapTypeSl, llMapTypeYx, llXs, mapView, relativeLayout, rlCenterMarker,
          rlCj, rlMapTool, rtvTcDpet, rtvTcMe, rvSjtc, sjcjZddwfx, binding_submitSjcjAdd,
          binding_submitSjcjDetail, binding_submitSjcjLb, topSearch, topSearchAdress, tvDistance,
          tvMapTypeSl, tvMapTypeYx, tvZddwzwh, vAnchorPoint);
    }
    // Reached only through a break; for example, if tv_distance is absent, every earlier lookup
    // succeeds, id holds its value, and the message ends with a name of the form
    // <package>:id/tv_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
