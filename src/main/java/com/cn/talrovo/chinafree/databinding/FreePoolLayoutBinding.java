/*
 * Gives typed references to the five SuperTextView rows of the free_pool_layout layout. inflate
 * builds the view tree and passes its top view to bind. bind looks up each row in field order and
 * returns a binding only when all five are present; otherwise it throws with the resource name of
 * the first id it could not find.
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

public final class FreePoolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvHeight;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvShape;

  @NonNull
  public final SuperTextView stvUnit;

  /**
   * Only bind calls this, after all five lookups have succeeded, so every field is non-null.
   */
  private FreePoolLayoutBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvHeight,
      @NonNull SuperTextView stvNumber, @NonNull SuperTextView stvPlace,
      @NonNull SuperTextView stvShape, @NonNull SuperTextView stvUnit) {
    this.rootView = rootView;
    this.stvHeight = stvHeight;
    this.stvNumber = stvNumber;
    this.stvPlace = stvPlace;
    this.stvShape = stvShape;
    this.stvUnit = stvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; attaching is done below when asked, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.free_pool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePoolLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the failing id survives the break out of this block.
    missingId: {
      id = R.id.stv_height;
      SuperTextView stvHeight = rootView.findViewById(id);
      if (stvHeight == null) {
        break missingId;
      }

      // This id comes from the yyjc R class while stv_height and stv_shape come from the app's R
      // class; each lookup matches only a view with that exact int value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_number;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = R.id.stv_shape;
      SuperTextView stvShape = rootView.findViewById(id);
      if (stvShape == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FreePoolLayoutBinding((LinearLayout) rootView, stvHeight, stvNumber, stvPlace,
          stvShape, stvUnit);
    }
    // For example, if stv_height and stv_number resolve but stv_place does not, the message ends
    // in ":id/stv_place".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
