/*
 * Exposes the five views of the fragment_ssll layout under its RelativeLayout root: a FrameLayout,
 * a MapView, and three RadiusRelativeLayout views named myLocation, zoomIn and zoomOut. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves each view in turn and
 * stops at the first one missing. It builds the holder only when all five are present.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class FragmentSsllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLayoutMap;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadiusRelativeLayout myLocation;

  @NonNull
  public final RadiusRelativeLayout zoomIn;

  @NonNull
  public final RadiusRelativeLayout zoomOut;

  private FragmentSsllBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLayoutMap,
      @NonNull MapView mapView, @NonNull RadiusRelativeLayout myLocation,
      @NonNull RadiusRelativeLayout zoomIn, @NonNull RadiusRelativeLayout zoomOut) {
    this.rootView = rootView;
    this.flLayoutMap = flLayoutMap;
    this.mapView = mapView;
    this.myLocation = myLocation;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout return type narrows the View type demanded by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentSsllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over so the inflater can produce layout params for the root. Attaching
    // happens separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ssll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsllBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // The order is fl_layout_map, mapView, myLocation, zoomIn, zoomOut. id always holds the view
      // currently being looked up, so the error reports the earliest missing one.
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

      // All five views were found by this point. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentSsllBinding((RelativeLayout) rootView, flLayoutMap, mapView, myLocation,
          zoomIn, zoomOut);
    }
    // getResourceName yields the full package:type/entry name. For example, if only zoomIn is
    // absent, id still holds R.id.zoomIn, and the message ends with id/zoomIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
