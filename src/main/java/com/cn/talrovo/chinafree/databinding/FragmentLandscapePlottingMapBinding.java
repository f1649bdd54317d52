/*
 * Gives typed access to the views of the fragment_landscape_plotting_map layout. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called on a view
 * that is already inflated. bind looks up twenty-five views by id in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so any binding that is returned holds every view.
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
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentLandscapePlottingMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Because bind casts the root to this type, the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutBh;

  @NonNull
  public final FrameLayout flLayoutBhContent;

  @NonNull
  public final FrameLayout flLayoutLeft;

  @NonNull
  public final FrameLayout flLayoutMap;

  @NonNull
  public final FrameLayout flLayoutRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBhMore;

  /**
   * Although the name starts with ll, the field is a RadiusTextView. The view with id ll_finish_bh
   * must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RadiusTextView llFinishBh;

  @NonNull
  public final LinearLayout llJglx;

  @NonNull
  public final LinearLayout llTopMore;

  @NonNull
  public final LinearLayout llZl;

  @NonNull
  public final LinearLayout llZzll;

  /**
   * This is the map library's MapView, found through another package's R class. The field only
   * holds the reference, and nothing in this class forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlCenterMarker;

  @NonNull
  public final RadiusLinearLayout rllClgj;

  @NonNull
  public final RadiusLinearLayout rllJqwz;

  /**
   * Unlike the other rll fields, which are RadiusLinearLayout, this one is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rllJqxq;

  @NonNull
  public final RadiusLinearLayout rllMyLocation;

  @NonNull
  public final RadiusLinearLayout rllQl;

  @NonNull
  public final RadiusLinearLayout rllTc;

  @NonNull
  public final RadiusLinearLayout rllZbsy;

  @NonNull
  public final RadiusTextView rtvTips;

  @NonNull
  public final LinearLayout topTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so a view of any class with id v_anchor_point satisfies bind.
   */
  @NonNull
  public final View vAnchorPoint;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field of a
   * constructed binding is null.
   */
  private FragmentLandscapePlottingMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayoutBh, @NonNull FrameLayout flLayoutBhContent,
      @NonNull FrameLayout flLayoutLeft, @NonNull FrameLayout flLayoutMap,
      @NonNull FrameLayout flLayoutRight, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBhMore, @NonNull RadiusTextView llFinishBh,
      @NonNull LinearLayout llJglx, @NonNull LinearLayout llTopMore, @NonNull LinearLayout llZl,
      @NonNull LinearLayout llZzll, @NonNull MapView mapView, @NonNull RelativeLayout rlCenterMarker,
      @NonNull RadiusLinearLayout rllClgj, @NonNull RadiusLinearLayout rllJqwz,
      @NonNull RelativeLayout rllJqxq, @NonNull RadiusLinearLayout rllMyLocation,
      @NonNull RadiusLinearLayout rllQl, @NonNull RadiusLinearLayout rllTc,
      @NonNull RadiusLinearLayout rllZbsy, @NonNull RadiusTextView rtvTips,
      @NonNull LinearLayout topTitle, @NonNull TextView tvTitle, @NonNull View vAnchorPoint) {
    this.rootView = rootView;
    this.flLayoutBh = flLayoutBh;
    this.flLayoutBhContent = flLayoutBhContent;
    this.flLayoutLeft = flLayoutLeft;
    this.flLayoutMap = flLayoutMap;
    this.flLayoutRight = flLayoutRight;
    this.ivBack = ivBack;
    this.llBhMore = llBhMore;
    this.llFinishBh = llFinishBh;
    this.llJglx = llJglx;
    this.llTopMore = llTopMore;
    this.llZl = llZl;
    this.llZzll = llZzll;
    this.mapView = mapView;
    this.rlCenterMarker = rlCenterMarker;
    this.rllClgj = rllClgj;
    this.rllJqwz = rllJqwz;
    this.rllJqxq = rllJqxq;
    this.rllMyLocation = rllMyLocation;
    this.rllQl = rllQl;
    this.rllTc = rllTc;
    this.rllZbsy = rllZbsy;
    this.rtvTips = rtvTips;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
    this.vAnchorPoint = vAnchorPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandscapePlottingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container and nothing is attached. The caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandscapePlottingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_landscape_plotting_map, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandscapePlottingMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first one is
    // reported. For example, if ll_zl and rll_tc are both missing, id still holds ll_zl when the
    // block is left.
    missingId: {
      id = R.id.fl_layout_bh;
      FrameLayout flLayoutBh = rootView.findViewById(id);
      if (flLayoutBh == null) {
        break missingId;
      }

      id = R.id.fl_layout_bh_content;
      FrameLayout flLayoutBhContent = rootView.findViewById(id);
      if (flLayoutBhContent == null) {
        break missingId;
      }

      id = R.id.fl_layout_left;
      FrameLayout flLayoutLeft = rootView.findViewById(id);
      if (flLayoutLeft == null) {
        break missingId;
      }

      id = R.id.fl_layout_map;
      FrameLayout flLayoutMap = rootView.findViewById(id);
      if (flLayoutMap == null) {
        break missingId;
      }

      id = R.id.fl_layout_right;
      FrameLayout flLayoutRight = rootView.findViewById(id);
      if (flLayoutRight == null) {
        break missingId;
      }

      // This id comes from another package's R class, but findViewById still searches only this
      // root and its descendants, so the view must exist inside this layout.
      id = com.galsafen.imlibrary.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bh_more;
      LinearLayout llBhMore = rootView.findViewById(id);
      if (llBhMore == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_finish_bh;
      RadiusTextView llFinishBh = rootView.findViewById(id);
      if (llFinishBh == null) {
        break missingId;
      }

      id = R.id.ll_jglx;
      LinearLayout llJglx = rootView.findViewById(id);
      if (llJglx == null) {
        break missingId;
      }

      id = R.id.ll_top_more;
      LinearLayout llTopMore = rootView.findViewById(id);
      if (llTopMore == null) {
        break missingId;
      }

      id = R.id.ll_zl;
      LinearLayout llZl = rootView.findViewById(id);
      if (llZl == null) {
        break missingId;
      }

      id = R.id.ll_zzll;
      LinearLayout llZzll = rootView.findViewById(id);
      if (llZzll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_center_marker;
      RelativeLayout rlCenterMarker = rootView.findViewById(id);
      if (rlCenterMarker == null) {
        break missingId;
      }

      id = R.id.rll_clgj;
      RadiusLinearLayout rllClgj = rootView.findViewById(id);
      if (rllClgj == null) {
        break missingId;
      }

      id = R.id.rll_jqwz;
      RadiusLinearLayout rllJqwz = rootView.findViewById(id);
      if (rllJqwz == null) {
        break missingId;
      }

      id = R.id.rll_jqxq;
      RelativeLayout rllJqxq = rootView.findViewById(id);
      if (rllJqxq == null) {
        break missingId;
      }

      id = R.id.rll_my_location;
      RadiusLinearLayout rllMyLocation = rootView.findViewById(id);
      if (rllMyLocation == null) {
        break missingId;
      }

      id = R.id.rll_ql;
      RadiusLinearLayout rllQl = rootView.findViewById(id);
      if (rllQl == null) {
        break missingId;
      }

      id = R.id.rll_tc;
      RadiusLinearLayout rllTc = rootView.findViewById(id);
      if (rllTc == null) {
        break missingId;
      }

      id = R.id.rll_zbsy;
      RadiusLinearLayout rllZbsy = rootView.findViewById(id);
      if (rllZbsy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_tips;
      RadiusTextView rtvTips = rootView.findViewById(id);
      if (rtvTips == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_anchor_point;
      View vAnchorPoint = rootView.findViewById(id);
      if (vAnchorPoint == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast throws a ClassCastException
      // if the view passed to bind is not a LinearLayout.
      return new FragmentLandscapePlottingMapBinding((LinearLayout) rootView, flLayoutBh,
          flLayoutBhContent, flLayoutLeft, flLayoutMap, flLayoutRight, ivBack, llBhMore, llFinishBh,
          llJglx, llTopMore, llZl, llZzll, mapView, rlCenterMarker, rllClgj, rllJqwz, rllJqxq,
          rllMyLocation, rllQl, rllTc, rllZbsy, rtvTips, topTitle, tvTitle, vAnchorPoint);
    }
    // getResourceName turns the saved id into a package:type/entry string, so a missing ll_zl
    // produces a message ending in id/ll_zl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
