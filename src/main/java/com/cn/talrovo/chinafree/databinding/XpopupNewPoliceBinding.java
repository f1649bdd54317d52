/*
 * Binds the _xpopup_new_police layout, a FrameLayout root with eleven required children, into
 * public final fields. Both inflate overloads lead to bind. bind looks up the eight SuperTextView
 * rows, the two SuperButton views and the title in field order, and creates the object only when
 * none is missing. If one is missing, it throws with the resource name of the first id that
 * failed.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code _xpopup_new_police.xml}.
 */
public final class XpopupNewPoliceBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvDate;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvReason;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvUnit;

  /**
   * Typed as SuperButton, so the view with id tv_cancel must be a SuperButton; the same holds for
   * tvConfirm.
   */
  @NonNull
  public final SuperButton tvCancel;

  @NonNull
  public final SuperButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind creates instances, after each lookup has been checked for null.
   */
  private XpopupNewPoliceBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView stvAddress,
      @NonNull SuperTextView stvCar, @NonNull SuperTextView stvDate, @NonNull SuperTextView stvPhone,
      @NonNull SuperTextView stvPlace, @NonNull SuperTextView stvReason, @NonNull SuperTextView stvType,
      @NonNull SuperTextView stvUnit, @NonNull SuperButton tvCancel, @NonNull SuperButton tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvAddress = stvAddress;
    this.stvCar = stvCar;
    this.stvDate = stvDate;
    this.stvPhone = stvPhone;
    this.stvPlace = stvPlace;
    this.stvReason = stvReason;
    this.stvType = stvType;
    this.stvUnit = stvUnit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller adds getRoot() to a hierarchy or uses it as dialog content.
   */
  @NonNull
  public static XpopupNewPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupNewPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs; when
    // attachToParent is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout._xpopup_new_police, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on an already inflated tree; it returns a complete binding or throws, never null.
   */
  @NonNull
  public static XpopupNewPoliceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow the field order, so the earliest missing id in that order is the one
    // reported.
    missingId: {
      id = R.id.stv_address;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = R.id.stv_car;
      SuperTextView stvCar = rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = R.id.stv_date;
      SuperTextView stvDate = rootView.findViewById(id);
      if (stvDate == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = R.id.stv_reason;
      SuperTextView stvReason = rootView.findViewById(id);
      if (stvReason == null) {
        break missingId;
      }

      id = R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // Example: if all eight stv_ ids are found but tv_cancel is missing, id holds R.id.tv_cancel
      // when the block is left, and tv_confirm and tv_title are never looked up.
      id = R.id.tv_cancel;
      SuperButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SuperButton tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new XpopupNewPoliceBinding((FrameLayout) rootView, stvAddress, stvCar, stvDate,
          stvPhone, stvPlace, stvReason, stvType, stvUnit, tvCancel, tvConfirm, tvTitle);
    }
    // Converts the failing id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
