/*
 * Connects the item_key_unit_car_info layout, a LinearLayout root with three SuperTextView
 * children, to public final fields. inflate builds the tree and passes it to bind. bind looks the
 * children up in a fixed order and hands them to the private constructor, so each instance refers
 * to exactly one view tree.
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

public final class ItemKeyUnitCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemStvFunction;

  @NonNull
  public final SuperTextView itemStvName;

  @NonNull
  public final SuperTextView itemStvNumber;

  /**
   * Only bind calls this, and only once all three views were found.
   */
  private ItemKeyUnitCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemStvFunction, @NonNull SuperTextView itemStvName,
      @NonNull SuperTextView itemStvNumber) {
    this.rootView = rootView;
    this.itemStvFunction = itemStvFunction;
    this.itemStvName = itemStvName;
    this.itemStvNumber = itemStvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams, and attaching happens separately below. A true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_key_unit_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitCarInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The lookup order is function, then name, then number. If name is absent, number is never
    // searched and the error names item_stv_name.
    missingId: {
      id = R.id.item_stv_function;
      SuperTextView itemStvFunction = rootView.findViewById(id);
      if (itemStvFunction == null) {
        break missingId;
      }

      id = R.id.item_stv_name;
      SuperTextView itemStvName = rootView.findViewById(id);
      if (itemStvName == null) {
        break missingId;
      }

      id = R.id.item_stv_number;
      SuperTextView itemStvNumber = rootView.findViewById(id);
      if (itemStvNumber == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemKeyUnitCarInfoBinding((LinearLayout) rootView, itemStvFunction, itemStvName,
          itemStvNumber);
    }
    // id still holds the value from the failed lookup, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
