/*
 * Binds the fragment_infowindow_water layout to typed fields: a close ImageView, a LinearLayout
 * container, two RadiusTextViews and eight SuperTextView rows under a RadiusLinearLayout root.
 * inflate builds the layout and passes the root to bind, which checks twelve ids one after another
 * and either returns a binding with every field set or throws naming the first id it could not
 * find. Field names mix camel and snake id forms, so stv_gj becomes stvGj and st_ll becomes stLl.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class FragmentInfowindowWaterBinding implements ViewBinding {
  /**
   * The com.aries RadiusLinearLayout, unlike the car info window's root of the same simple name.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final RadiusTextView nav;

  @NonNull
  public final SuperTextView stLl;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvGetType;

  @NonNull
  public final SuperTextView stvGj;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvSourceStatus;

  @NonNull
  public final SuperTextView stvSourceType;

  @NonNull
  public final SuperTextView stvSy;

  @NonNull
  public final RadiusTextView trvDetail;

  private FragmentInfowindowWaterBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCar, @NonNull RadiusTextView nav,
      @NonNull SuperTextView stLl, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvGetType, @NonNull SuperTextView stvGj,
      @NonNull SuperTextView stvName, @NonNull SuperTextView stvSourceStatus,
      @NonNull SuperTextView stvSourceType, @NonNull SuperTextView stvSy,
      @NonNull RadiusTextView trvDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCar = llCar;
    this.nav = nav;
    this.stLl = stLl;
    this.stvAddress = stvAddress;
    this.stvGetType = stvGetType;
    this.stvGj = stvGj;
    this.stvName = stvName;
    this.stvSourceStatus = stvSourceStatus;
    this.stvSourceType = stvSourceType;
    this.stvSy = stvSy;
    this.trvDetail = trvDetail;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfowindowWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfowindowWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params; the explicit
    // addView attaches once and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_infowindow_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfowindowWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break carries the failing id out; the order runs
    // ivClose, ll_car, nav, st_ll and on to trv_detail, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.ivClose;
      // findViewById casts its result to the declared type, so a view under this id of another
      // class throws ClassCastException rather than reaching the null check.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.nav;
      RadiusTextView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.st_ll;
      SuperTextView stLl = rootView.findViewById(id);
      if (stLl == null) {
        break missingId;
      }

      id = R.id.stvAddress;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stvGetType;
      SuperTextView stvGetType = rootView.findViewById(id);
      if (stvGetType == null) {
        break missingId;
      }

      id = R.id.stv_gj;
      SuperTextView stvGj = rootView.findViewById(id);
      if (stvGj == null) {
        break missingId;
      }

      id = R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvSourceStatus;
      SuperTextView stvSourceStatus = rootView.findViewById(id);
      if (stvSourceStatus == null) {
        break missingId;
      }

      id = R.id.stvSourceType;
      SuperTextView stvSourceType = rootView.findViewById(id);
      if (stvSourceType == null) {
        break missingId;
      }

      id = R.id.stv_sy;
      SuperTextView stvSy = rootView.findViewById(id);
      if (stvSy == null) {
        break missingId;
      }

      id = R.id.trv_detail;
      RadiusTextView trvDetail = rootView.findViewById(id);
      if (trvDetail == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast, so a root of another
      // class throws ClassCastException here.
      return new FragmentInfowindowWaterBinding((RadiusLinearLayout) rootView, ivClose, llCar, nav,
          stLl, stvAddress, stvGetType, stvGj, stvName, stvSourceStatus, stvSourceType, stvSy,
          trvDetail);
    }
    // Runs only after a break; a missing stv_sy, for example, yields a message ending in
    // :id/stv_sy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
