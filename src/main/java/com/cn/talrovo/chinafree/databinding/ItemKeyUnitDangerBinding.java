/*
 * Connects the item_key_unit_danger layout, a LinearLayout root with ten SuperTextView children,
 * to public final fields. inflate creates the view tree from the layout and passes it to bind.
 * bind looks up the ten children in a fixed order, stops at the first one missing, and otherwise
 * passes them to the private constructor. The result stays tied to that single tree for as long as
 * it is held.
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

public final class ItemKeyUnitDangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvCount;

  @NonNull
  public final SuperTextView itemStvLevel;

  @NonNull
  public final SuperTextView itemStvMobile;

  @NonNull
  public final SuperTextView itemStvName;

  @NonNull
  public final SuperTextView itemStvPerson;

  @NonNull
  public final SuperTextView itemStvRemark;

  @NonNull
  public final SuperTextView itemStvStatus;

  @NonNull
  public final SuperTextView itemStvType;

  @NonNull
  public final SuperTextView itemStvUse;

  @NonNull
  public final SuperTextView itemStvWarehouse;

  private ItemKeyUnitDangerBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemStvCount, @NonNull SuperTextView itemStvLevel,
      @NonNull SuperTextView itemStvMobile, @NonNull SuperTextView itemStvName,
      @NonNull SuperTextView itemStvPerson, @NonNull SuperTextView itemStvRemark,
      @NonNull SuperTextView itemStvStatus, @NonNull SuperTextView itemStvType,
      @NonNull SuperTextView itemStvUse, @NonNull SuperTextView itemStvWarehouse) {
    this.rootView = rootView;
    this.itemStvCount = itemStvCount;
    this.itemStvLevel = itemStvLevel;
    this.itemStvMobile = itemStvMobile;
    this.itemStvName = itemStvName;
    this.itemStvPerson = itemStvPerson;
    this.itemStvRemark = itemStvRemark;
    this.itemStvStatus = itemStvStatus;
    this.itemStvType = itemStvType;
    this.itemStvUse = itemStvUse;
    this.itemStvWarehouse = itemStvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitDangerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitDangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. attachToParent
    // then adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_key_unit_danger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitDangerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // findViewById searches only rootView and its descendants, so ids such as item_stv_name, which
    // other layouts also use, resolve inside this tree alone. For example, if item_stv_person is
    // missing, the four lookups before it succeed, the five after it are skipped, and id names
    // item_stv_person.
    missingId: {
      id = R.id.item_stv_count;
      SuperTextView itemStvCount = rootView.findViewById(id);
      if (itemStvCount == null) {
        break missingId;
      }

      id = R.id.item_stv_level;
      SuperTextView itemStvLevel = rootView.findViewById(id);
      if (itemStvLevel == null) {
        break missingId;
      }

      id = R.id.item_stv_mobile;
      SuperTextView itemStvMobile = rootView.findViewById(id);
      if (itemStvMobile == null) {
        break missingId;
      }

      id = R.id.item_stv_name;
      SuperTextView itemStvName = rootView.findViewById(id);
      if (itemStvName == null) {
        break missingId;
      }

      id = R.id.item_stv_person;
      SuperTextView itemStvPerson = rootView.findViewById(id);
      if (itemStvPerson == null) {
        break missingId;
      }

      id = R.id.item_stv_remark;
      SuperTextView itemStvRemark = rootView.findViewById(id);
      if (itemStvRemark == null) {
        break missingId;
      }

      id = R.id.item_stv_status;
      SuperTextView itemStvStatus = rootView.findViewById(id);
      if (itemStvStatus == null) {
        break missingId;
      }

      id = R.id.item_stv_type;
      SuperTextView itemStvType = rootView.findViewById(id);
      if (itemStvType == null) {
        break missingId;
      }

      id = R.id.item_stv_use;
      SuperTextView itemStvUse = rootView.findViewById(id);
      if (itemStvUse == null) {
        break missingId;
      }

      id = R.id.item_stv_warehouse;
      SuperTextView itemStvWarehouse = rootView.findViewById(id);
      if (itemStvWarehouse == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or it throws ClassCastException after all
      // ten lookups succeed.
      return new ItemKeyUnitDangerBinding((LinearLayout) rootView, itemStvCount, itemStvLevel,
          itemStvMobile, itemStvName, itemStvPerson, itemStvRemark, itemStvStatus, itemStvType,
          itemStvUse, itemStvWarehouse);
    }
    // Runs only after a break, with id set to the missing view's id, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
