/*
 * Binds the views of item_additional_reinforce to typed fields: two LinearLayout containers and
 * six SuperTextView rows. inflate creates the layout and passes its root to bind, and bind also
 * accepts a root inflated elsewhere. bind resolves all eight ids from the
 * com.cn.talrovo.chinafree.yyjc R class. It builds the binding only when every id is found, so no
 * field is ever null. No field points back at the root itself, so the root is reachable only
 * through getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemAdditionalReinforceBinding implements ViewBinding {
  /**
   * Typed as RadiusLinearLayout so that getRoot hands it out with that type and callers need no
   * cast.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCar;

  @NonNull
  public final LinearLayout layoutEquipment;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvContact;

  @NonNull
  public final SuperTextView stvInstitution;

  @NonNull
  public final SuperTextView stvMobile;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvTime;

  private ItemAdditionalReinforceBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout layoutCar, @NonNull LinearLayout layoutEquipment,
      @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvContact,
      @NonNull SuperTextView stvInstitution, @NonNull SuperTextView stvMobile,
      @NonNull SuperTextView stvPhone, @NonNull SuperTextView stvTime) {
    this.rootView = rootView;
    this.layoutCar = layoutCar;
    this.layoutEquipment = layoutEquipment;
    this.stvAddress = stvAddress;
    this.stvContact = stvContact;
    this.stvInstitution = stvInstitution;
    this.stvMobile = stvMobile;
    this.stvPhone = stvPhone;
    this.stvTime = stvTime;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalReinforceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalReinforceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_additional_reinforce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalReinforceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Views are checked in declaration order, so when several are missing, only the first one is
      // named in the error. For example, if layoutCar and stvTime are both absent, only layoutCar
      // is reported.
      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_car;
      LinearLayout layoutCar = rootView.findViewById(id);
      if (layoutCar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_equipment;
      LinearLayout layoutEquipment = rootView.findViewById(id);
      if (layoutEquipment == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_address;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_contact;
      SuperTextView stvContact = rootView.findViewById(id);
      if (stvContact == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_institution;
      SuperTextView stvInstitution = rootView.findViewById(id);
      if (stvInstitution == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_mobile;
      SuperTextView stvMobile = rootView.findViewById(id);
      if (stvMobile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_time;
      SuperTextView stvTime = rootView.findViewById(id);
      if (stvTime == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RadiusLinearLayout throws ClassCastException at this point instead of the missing-view
      // error.
      return new ItemAdditionalReinforceBinding((RadiusLinearLayout) rootView, layoutCar,
          layoutEquipment, stvAddress, stvContact, stvInstitution, stvMobile, stvPhone, stvTime);
    }
    // id holds the id that failed, and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
