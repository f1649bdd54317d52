/*
 * Connects the item_key_unit_car layout to code: a LinearLayout root holding eight SuperTextView
 * children, which callers read through public final fields. Instances come only from the static
 * methods. inflate builds the view tree from the layout resource and passes it to bind. bind finds
 * each child by id and hands all of them to the private constructor. Every reference is fixed at
 * construction, so a binding stays tied to one view tree, and inflating again yields a new tree
 * and a new binding.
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

public final class ItemKeyUnitCarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers can read the root but cannot replace
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView iemStvPerson;

  @NonNull
  public final SuperTextView itemStvCarInfo;

  @NonNull
  public final SuperTextView itemStvCarType;

  @NonNull
  public final SuperTextView itemStvCount;

  @NonNull
  public final SuperTextView itemStvGroup;

  @NonNull
  public final SuperTextView itemStvNumber;

  @NonNull
  public final SuperTextView itemStvRemark;

  @NonNull
  public final SuperTextView itemStvUnit;

  private ItemKeyUnitCarBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView iemStvPerson, @NonNull SuperTextView itemStvCarInfo,
      @NonNull SuperTextView itemStvCarType, @NonNull SuperTextView itemStvCount,
      @NonNull SuperTextView itemStvGroup, @NonNull SuperTextView itemStvNumber,
      @NonNull SuperTextView itemStvRemark, @NonNull SuperTextView itemStvUnit) {
    this.rootView = rootView;
    this.iemStvPerson = iemStvPerson;
    this.itemStvCarInfo = itemStvCarInfo;
    this.itemStvCarType = itemStvCarType;
    this.itemStvCount = itemStvCount;
    this.itemStvGroup = itemStvGroup;
    this.itemStvNumber = itemStvNumber;
    this.itemStvRemark = itemStvRemark;
    this.itemStvUnit = itemStvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater has no parent to build LayoutParams for the root from
    // the layout's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root and
    // not parent. parent is still used for its LayoutParams. A true attachToParent with a null
    // parent fails on the addView call below.
    View root = inflater.inflate(R.layout.item_key_unit_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitCarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup uses break to jump straight to the error path, and only a full run reaches
    // the return inside the block. For example, if item_stv_count is absent, id still holds
    // R.id.item_stv_count, the four later lookups are skipped, and the exception names that id.
    missingId: {
      id = R.id.iem_stv_person;
      SuperTextView iemStvPerson = rootView.findViewById(id);
      if (iemStvPerson == null) {
        break missingId;
      }

      id = R.id.item_stv_carInfo;
      SuperTextView itemStvCarInfo = rootView.findViewById(id);
      if (itemStvCarInfo == null) {
        break missingId;
      }

      id = R.id.item_stv_carType;
      SuperTextView itemStvCarType = rootView.findViewById(id);
      if (itemStvCarType == null) {
        break missingId;
      }

      id = R.id.item_stv_count;
      SuperTextView itemStvCount = rootView.findViewById(id);
      if (itemStvCount == null) {
        break missingId;
      }

      id = R.id.item_stv_group;
      SuperTextView itemStvGroup = rootView.findViewById(id);
      if (itemStvGroup == null) {
        break missingId;
      }

      id = R.id.item_stv_number;
      SuperTextView itemStvNumber = rootView.findViewById(id);
      if (itemStvNumber == null) {
        break missingId;
      }

      id = R.id.item_stv_remark;
      SuperTextView itemStvRemark = rootView.findViewById(id);
      if (itemStvRemark == null) {
        break missingId;
      }

      id = R.id.item_stv_unit;
      SuperTextView itemStvUnit = rootView.findViewById(id);
      if (itemStvUnit == null) {
        break missingId;
      }

      // The passed root must itself be a LinearLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ItemKeyUnitCarBinding((LinearLayout) rootView, iemStvPerson, itemStvCarInfo,
          itemStvCarType, itemStvCount, itemStvGroup, itemStvNumber, itemStvRemark, itemStvUnit);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
