/*
 * Binds the views of the _xpopup_car_operate_new_a layout to typed, final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves all eight child IDs in a fixed order and only then calls the private
 * constructor. A missing child stops construction with a NullPointerException, and instances hold
 * view references only, with no other state.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class XpopupCarOperateNewABinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView rtvCarId;

  @NonNull
  public final TextView rtvCarName;

  @NonNull
  public final RadiusTextView rtvCarZt;

  @NonNull
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the tree
   * before it is stored.
   */
  private XpopupCarOperateNewABinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout layoutName,
      @NonNull TextView rtvCarId, @NonNull TextView rtvCarName, @NonNull RadiusTextView rtvCarZt,
      @NonNull TextView tvAddPerson, @NonNull TextView tvDuty, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutName = layoutName;
    this.rtvCarId = rtvCarId;
    this.rtvCarName = rtvCarName;
    this.rtvCarZt = rtvCarZt;
    this.tvAddPerson = tvAddPerson;
    this.tvDuty = tvDuty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCarOperateNewABinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is left
    // unattached, so the caller adds it to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCarOperateNewABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false and attaching happens on the next lines, so when attachToParent is
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout._xpopup_car_operate_new_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCarOperateNewABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a null result that breaks out leaves id
    // naming that exact view. For example, if tv_duty is absent, the first six lookups succeed,
    // tv_tip is never searched, and the message reports tv_duty.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.rtv_car_id;
      TextView rtvCarId = rootView.findViewById(id);
      if (rtvCarId == null) {
        break missingId;
      }

      id = R.id.rtv_car_name;
      TextView rtvCarName = rootView.findViewById(id);
      if (rtvCarName == null) {
        break missingId;
      }

      id = R.id.rtv_car_zt;
      RadiusTextView rtvCarZt = rootView.findViewById(id);
      if (rtvCarZt == null) {
        break missingId;
      }

      id = R.id.tv_add_person;
      TextView tvAddPerson = rootView.findViewById(id);
      if (tvAddPerson == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = rootView.findViewById(id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RadiusRelativeLayout; binding a view of another type
      // that happens to contain these IDs throws ClassCastException here.
      return new XpopupCarOperateNewABinding((RadiusRelativeLayout) rootView, ivCheck, layoutName,
          rtvCarId, rtvCarName, rtvCarZt, tvAddPerson, tvDuty, tvTip);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
