/*
 * Turns the fragment_map layout into one object with a typed field for each view. Either inflate
 * method builds the view tree and passes its root to bind. bind finds nine views by id and stores
 * them with the root, or throws if any of them is absent. Callers then reach the map view, the
 * zoom and location controls, the check box and the three text views through the fields, and the
 * top RelativeLayout through getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Only bind constructs instances, so each final field holds a view already found under the root.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbBiaohui;

  @NonNull
  public final FrameLayout flLayoutMap;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadiusRelativeLayout myLocation;

  @NonNull
  public final RadiusTextView rtvTips;

  @NonNull
  public final RadiusTextView tvBiaohui;

  @NonNull
  public final RadiusTextView tvShaixuan;

  @NonNull
  public final RadiusRelativeLayout zoomIn;

  @NonNull
  public final RadiusRelativeLayout zoomOut;

  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBiaohui,
      @NonNull FrameLayout flLayoutMap, @NonNull MapView mapView,
      @NonNull RadiusRelativeLayout myLocation, @NonNull RadiusTextView rtvTips,
      @NonNull RadiusTextView tvBiaohui, @NonNull RadiusTextView tvShaixuan,
      @NonNull RadiusRelativeLayout zoomIn, @NonNull RadiusRelativeLayout zoomOut) {
    this.rootView = rootView;
    this.cbBiaohui = cbBiaohui;
    this.flLayoutMap = flLayoutMap;
    this.mapView = mapView;
    this.myLocation = myLocation;
    this.rtvTips = rtvTips;
    this.tvBiaohui = tvBiaohui;
    this.tvShaixuan = tvShaixuan;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root and use parent only for layout
    // parameters. Attaching is done by hand in the next step, so bind never receives the parent
    // instead of the root.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed. Lookups run
    // in this order and stop at the first absence, so only one missing id is reported.
    missingId: {
      id = R.id.cb_biaohui;
      CheckBox cbBiaohui = rootView.findViewById(id);
      if (cbBiaohui == null) {
        break missingId;
      }

      id = R.id.fl_layout_map;
      FrameLayout flLayoutMap = rootView.findViewById(id);
      if (flLayoutMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocation;
      RadiusRelativeLayout myLocation = rootView.findViewById(id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.rtv_tips;
      RadiusTextView rtvTips = rootView.findViewById(id);
      if (rtvTips == null) {
        break missingId;
      }

      id = R.id.tv_biaohui;
      RadiusTextView tvBiaohui = rootView.findViewById(id);
      if (tvBiaohui == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      RadiusTextView tvShaixuan = rootView.findViewById(id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.zoomIn;
      RadiusRelativeLayout zoomIn = rootView.findViewById(id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoomOut;
      RadiusRelativeLayout zoomOut = rootView.findViewById(id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view.
      return new FragmentMapBinding((RelativeLayout) rootView, cbBiaohui, flLayoutMap, mapView,
          myLocation, rtvTips, tvBiaohui, tvShaixuan, zoomIn, zoomOut);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing rtv_tips
    // view yields a message ending in :id/rtv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
