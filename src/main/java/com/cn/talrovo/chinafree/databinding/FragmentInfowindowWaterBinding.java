/*
 * Wraps the fragment_infowindow_water layout, a rounded linear root containing a close icon, a
 * LinearLayout, two RadiusTextView buttons and eight SuperTextView rows, each exposed as a typed
 * public field. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a tree built elsewhere. bind fetches the twelve children in a fixed order and either
 * returns a fully populated binding or throws naming the first child it could not find, so no
 * field of a returned binding is null.
 */
package com.cn.talrovo.chinafree.databinding;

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
import com.cn.talrovo.chinafree.R;

public final class FragmentInfowindowWaterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is the view to place in a container; every
   * child below is found within this tree.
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

  /**
   * Reached only from bind, after each child lookup has returned non-null.
   */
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
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfowindowWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself; when
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_infowindow_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfowindowWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The cast assumes the view under this id is an ImageView; a view of another type raises
      // ClassCastException here instead of the missing-view error.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = (LinearLayout) rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.nav;
      RadiusTextView nav = (RadiusTextView) rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.st_ll;
      SuperTextView stLl = (SuperTextView) rootView.findViewById(id);
      if (stLl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvAddress;
      SuperTextView stvAddress = (SuperTextView) rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvGetType;
      SuperTextView stvGetType = (SuperTextView) rootView.findViewById(id);
      if (stvGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_gj;
      SuperTextView stvGj = (SuperTextView) rootView.findViewById(id);
      if (stvGj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvName;
      SuperTextView stvName = (SuperTextView) rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceStatus;
      SuperTextView stvSourceStatus = (SuperTextView) rootView.findViewById(id);
      if (stvSourceStatus == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceType;
      SuperTextView stvSourceType = (SuperTextView) rootView.findViewById(id);
      if (stvSourceType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_sy;
      SuperTextView stvSy = (SuperTextView) rootView.findViewById(id);
      if (stvSy == null) {
        break missingId;
      }

      id = R.id.trv_detail;
      RadiusTextView trvDetail = (RadiusTextView) rootView.findViewById(id);
      if (trvDetail == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children were found, so a root of another type
      // shows up as a ClassCastException rather than the missing-view message.
      return new FragmentInfowindowWaterBinding((RadiusLinearLayout) rootView, ivClose, llCar, nav,
          stLl, stvAddress, stvGetType, stvGj, stvName, stvSourceStatus, stvSourceType, stvSy,
          trvDetail);
    }
    // getResourceName turns the recorded id into its full name of the form package:id/entry; a
    // missing trv_detail, for example, yields a message ending in id/trv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
