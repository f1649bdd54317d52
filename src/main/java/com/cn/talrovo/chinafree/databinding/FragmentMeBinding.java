/*
 * Turns the fragment_me layout into one object with a typed field for each view. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up twenty views by id: nine
 * SuperTextView rows, one Toolbar and ten TextViews. It either stores them with the root or throws
 * on the first id not found, and callers read the views through the public fields and the top
 * LinearLayout through getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Instances come only from bind, so each final field refers to a view found under the root and
 * none is null.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast to LinearLayout; a root of another class fails that
   * cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvChange;

  @NonNull
  public final SuperTextView stvHead;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvRole;

  @NonNull
  public final SuperTextView stvTeam;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final SuperTextView stvVersion;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAppSwitch;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvCarEquipmentEInfo;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvHandover;

  @NonNull
  public final TextView tvInformationMaintenance;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Takes the root and the twenty views in field order; bind calls it only after every lookup has
   * succeeded.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvCar,
      @NonNull SuperTextView stvChange, @NonNull SuperTextView stvHead,
      @NonNull SuperTextView stvName, @NonNull SuperTextView stvPhone,
      @NonNull SuperTextView stvRole, @NonNull SuperTextView stvTeam,
      @NonNull SuperTextView stvUnit, @NonNull SuperTextView stvVersion,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvAppSwitch, @NonNull TextView tvBindAccount,
      @NonNull TextView tvCarEquipmentEInfo, @NonNull TextView tvCarInfo,
      @NonNull TextView tvHandover, @NonNull TextView tvInformationMaintenance,
      @NonNull TextView tvLogout, @NonNull TextView tvPassword, @NonNull TextView tvPersonInfo,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.stvCar = stvCar;
    this.stvChange = stvChange;
    this.stvHead = stvHead;
    this.stvName = stvName;
    this.stvPhone = stvPhone;
    this.stvRole = stvRole;
    this.stvTeam = stvTeam;
    this.stvUnit = stvUnit;
    this.stvVersion = stvVersion;
    this.titleToolbar = titleToolbar;
    this.tvAppSwitch = tvAppSwitch;
    this.tvBindAccount = tvBindAccount;
    this.tvCarEquipmentEInfo = tvCarEquipmentEInfo;
    this.tvCarInfo = tvCarInfo;
    this.tvHandover = tvHandover;
    this.tvInformationMaintenance = tvInformationMaintenance;
    this.tvLogout = tvLogout;
    this.tvPassword = tvPassword;
    this.tvPersonInfo = tvPersonInfo;
    this.tvTemplate = tvTemplate;
  }

  /**
   * Returns the stored root view itself, the one that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root and use parent only to build layout
    // parameters. Attaching happens separately, so bind always gets that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty ids, such as a root already inflated from
   * fragment_me; findViewById searches the view and its descendants.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    // Lookups stop at the first absence, so if several views are absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.stv_car;
      // findViewById is generic, so the cast to SuperTextView is checked on assignment. A view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      SuperTextView stvCar = rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = R.id.stv_change;
      SuperTextView stvChange = rootView.findViewById(id);
      if (stvChange == null) {
        break missingId;
      }

      id = R.id.stv_head;
      SuperTextView stvHead = rootView.findViewById(id);
      if (stvHead == null) {
        break missingId;
      }

      id = R.id.stv_name;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_role;
      SuperTextView stvRole = rootView.findViewById(id);
      if (stvRole == null) {
        break missingId;
      }

      id = R.id.stv_team;
      SuperTextView stvTeam = rootView.findViewById(id);
      if (stvTeam == null) {
        break missingId;
      }

      id = R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      id = R.id.stv_version;
      SuperTextView stvVersion = rootView.findViewById(id);
      if (stvVersion == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_switch;
      TextView tvAppSwitch = rootView.findViewById(id);
      if (tvAppSwitch == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      // Id names in this layout mix styles, such as tv_CarInfo, tvInformationMaintenance and
      // tv_logout, so each R.id name must match the layout id exactly, case included.
      id = R.id.tv_CarEquipmentEInfo;
      TextView tvCarEquipmentEInfo = rootView.findViewById(id);
      if (tvCarEquipmentEInfo == null) {
        break missingId;
      }

      id = R.id.tv_CarInfo;
      TextView tvCarInfo = rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_handover;
      TextView tvHandover = rootView.findViewById(id);
      if (tvHandover == null) {
        break missingId;
      }

      id = R.id.tvInformationMaintenance;
      TextView tvInformationMaintenance = rootView.findViewById(id);
      if (tvInformationMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_personInfo;
      TextView tvPersonInfo = rootView.findViewById(id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // Reached only once all twenty views were found; the root is cast to LinearLayout here,
      // after the lookups.
      return new FragmentMeBinding((LinearLayout) rootView, stvCar, stvChange, stvHead, stvName,
          stvPhone, stvRole, stvTeam, stvUnit, stvVersion, titleToolbar, tvAppSwitch, tvBindAccount,
          tvCarEquipmentEInfo, tvCarInfo, tvHandover, tvInformationMaintenance, tvLogout,
          tvPassword, tvPersonInfo, tvTemplate);
    }
    // getResourceName returns package:type/entry, so a missing tv_logout gives a message ending in
    // :id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
