/*
 * Gives typed access to the fragment_picker_lat_lng_map layout: three text inputs, a map view,
 * several buttons and labels, and an anchor view. The inflate overloads inflate the layout and
 * pass its LinearLayout root to bind. bind looks up twelve views by id in a fixed order and builds
 * the binding only when all of them are found. At the first missing view it throws a
 * NullPointerException naming that view's resource id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentPickerLatLngMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields are only references; reading or parsing their text is left to the
   * code that uses this binding.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  /**
   * The map library's MapView, found through another package's R class. This class does nothing
   * with it beyond holding the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlCenterMarker;

  @NonNull
  public final RadiusLinearLayout rllMyLocation;

  @NonNull
  public final RadiusLinearLayout rllZbly;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final RadiusTextView rtvLocation;

  @NonNull
  public final TextView tvCoordType;

  /**
   * Declared as a plain View, so any view class with id v_anchor_point satisfies bind.
   */
  @NonNull
  public final View vAnchorPoint;

  /**
   * Reachable only from bind, after every lookup has passed, so each field of an instance is
   * non-null.
   */
  private FragmentPickerLatLngMapBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etLatitude, @NonNull EditText etLongitude,
      @NonNull MapView mapView, @NonNull RelativeLayout rlCenterMarker,
      @NonNull RadiusLinearLayout rllMyLocation, @NonNull RadiusLinearLayout rllZbly,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvConfirm,
      @NonNull RadiusTextView rtvLocation, @NonNull TextView tvCoordType,
      @NonNull View vAnchorPoint) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.mapView = mapView;
    this.rlCenterMarker = rlCenterMarker;
    this.rllMyLocation = rllMyLocation;
    this.rllZbly = rllZbly;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.rtvLocation = rtvLocation;
    this.tvCoordType = tvCoordType;
    this.vAnchorPoint = vAnchorPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerLatLngMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. The root's layout_ attributes are therefore
    // not resolved, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerLatLngMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects. The parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_picker_lat_lng_map, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerLatLngMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Views are checked in this order, and the first absent one ends the block. For example, if
    // et_latitude and rtv_confirm are both missing, only et_latitude is reported.
    missingId: {
      // Ids from another package's R class, such as this one, mapView and rtv_cancel, are still
      // searched for only under this root.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      EditText etLatitude = rootView.findViewById(id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      EditText etLongitude = rootView.findViewById(id);
      if (etLongitude == null) {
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

      id = R.id.rll_my_location;
      RadiusLinearLayout rllMyLocation = rootView.findViewById(id);
      if (rllMyLocation == null) {
        break missingId;
      }

      id = R.id.rll_zbly;
      RadiusLinearLayout rllZbly = rootView.findViewById(id);
      if (rllZbly == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_location;
      RadiusTextView rtvLocation = rootView.findViewById(id);
      if (rtvLocation == null) {
        break missingId;
      }

      id = R.id.tv_coord_type;
      TextView tvCoordType = rootView.findViewById(id);
      if (tvCoordType == null) {
        break missingId;
      }

      id = R.id.v_anchor_point;
      View vAnchorPoint = rootView.findViewById(id);
      if (vAnchorPoint == null) {
        break missingId;
      }

      // All twelve views were found to get here. The cast throws a ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new FragmentPickerLatLngMapBinding((LinearLayout) rootView, etAddress, etLatitude,
          etLongitude, mapView, rlCenterMarker, rllMyLocation, rllZbly, rtvCancel, rtvConfirm,
          rtvLocation, tvCoordType, vAnchorPoint);
    }
    // The saved id becomes a package:type/entry string, so the message ends with the missing
    // view's name, for example id/tv_coord_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
