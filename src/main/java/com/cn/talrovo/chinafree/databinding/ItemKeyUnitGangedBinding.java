/*
 * Connects the item_key_unit_ganged layout, a LinearLayout root with six SuperTextView children,
 * to public final fields. inflate turns the layout resource into a view tree and passes it to
 * bind. bind finds each child by id in a fixed order and, once all six are present, builds the
 * binding through the private constructor. No field is ever reassigned, so one binding always
 * refers to the same views.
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

public final class ItemKeyUnitGangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvAddress;

  @NonNull
  public final SuperTextView itemStvContact;

  @NonNull
  public final SuperTextView itemStvContent;

  @NonNull
  public final SuperTextView itemStvMobile;

  @NonNull
  public final SuperTextView itemStvUnit;

  @NonNull
  public final SuperTextView itemStvUnitType;

  /**
   * Reached only from bind after all six views were found, so no field is ever null.
   */
  private ItemKeyUnitGangedBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemStvAddress, @NonNull SuperTextView itemStvContact,
      @NonNull SuperTextView itemStvContent, @NonNull SuperTextView itemStvMobile,
      @NonNull SuperTextView itemStvUnit, @NonNull SuperTextView itemStvUnitType) {
    this.rootView = rootView;
    this.itemStvAddress = itemStvAddress;
    this.itemStvContact = itemStvContact;
    this.itemStvContent = itemStvContent;
    this.itemStvMobile = itemStvMobile;
    this.itemStvUnit = itemStvUnit;
    this.itemStvUnitType = itemStvUnitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitGangedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it receives no LayoutParams from a container at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitGangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive LayoutParams. Adding the root is done
    // below, and it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_key_unit_ganged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitGangedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set. For example, if item_stv_mobile is
    // absent, the address, contact and content lookups succeed, the unit and unitType lookups are
    // skipped, and the error names item_stv_mobile.
    missingId: {
      id = R.id.item_stv_address;
      SuperTextView itemStvAddress = rootView.findViewById(id);
      if (itemStvAddress == null) {
        break missingId;
      }

      id = R.id.item_stv_contact;
      SuperTextView itemStvContact = rootView.findViewById(id);
      if (itemStvContact == null) {
        break missingId;
      }

      id = R.id.item_stv_content;
      SuperTextView itemStvContent = rootView.findViewById(id);
      if (itemStvContent == null) {
        break missingId;
      }

      id = R.id.item_stv_mobile;
      SuperTextView itemStvMobile = rootView.findViewById(id);
      if (itemStvMobile == null) {
        break missingId;
      }

      id = R.id.item_stv_unit;
      SuperTextView itemStvUnit = rootView.findViewById(id);
      if (itemStvUnit == null) {
        break missingId;
      }

      // The id is item_stv_unitType with a capital T. Resource names are case-sensitive, so the
      // layout must use this exact spelling.
      id = R.id.item_stv_unitType;
      SuperTextView itemStvUnitType = rootView.findViewById(id);
      if (itemStvUnitType == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemKeyUnitGangedBinding((LinearLayout) rootView, itemStvAddress, itemStvContact,
          itemStvContent, itemStvMobile, itemStvUnit, itemStvUnitType);
    }
    // id is the first one not found, and getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
