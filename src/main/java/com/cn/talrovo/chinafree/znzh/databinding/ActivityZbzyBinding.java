/*
 * Binds the activity_zbzy layout, whose RelativeLayout root holds a title layout, a Toolbar, a map
 * view, a location button, a list and two text views. inflate builds the tree and passes it to
 * bind, which looks up seven views in a fixed order and either returns the binding or throws
 * naming the first one missing. Unlike the other bindings in this package, getRoot returns a
 * RelativeLayout rather than a LinearLayout.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.cn.talrovo.chinafree.znzh.R;

public final class ActivityZbzyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the cast in bind fails with ClassCastException if the layout's
   * root is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final Button locationBt;

  /**
   * Only stored here; this class makes no calls on the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAddressMy;

  @NonNull
  public final TextView tvSearch;

  private ActivityZbzyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutTitle,
      @NonNull Button locationBt, @NonNull MapView mapView, @NonNull RecyclerView rvList,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvAddressMy, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.locationBt = locationBt;
    this.mapView = mapView;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvAddressMy = tvAddressMy;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZbzyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZbzyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only provides layout parameters; the addView
    // below attaches only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zbzy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZbzyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the missing view; the order is
    // layout_title, location_bt, map_view, rv_list, title_toolbar, tv_address_my, tv_search, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.location_bt;
      Button locationBt = (Button) rootView.findViewById(id);
      if (locationBt == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_my;
      TextView tvAddressMy = (TextView) rootView.findViewById(id);
      if (tvAddressMy == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ActivityZbzyBinding((RelativeLayout) rootView, layoutTitle, locationBt, mapView,
          rvList, titleToolbar, tvAddressMy, tvSearch);
    }
    // Converts the stored integer ID to its resource name, so a missing search text gives a
    // message ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
