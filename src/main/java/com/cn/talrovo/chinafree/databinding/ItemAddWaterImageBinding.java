/*
 * Binds item_add_water_image, a LinearLayout root holding an AppCompatImageView and a
 * SuperTextView. inflate builds the tree from the app's layout resource and passes it to bind.
 * bind looks up the image first and the text second, and creates the binding only if both are
 * present. Otherwise it throws with the resource name of the first id whose lookup failed.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemAddWaterImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final SuperTextView stvText;

  private ItemAddWaterImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull SuperTextView stvText) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.stvText = stvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWaterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWaterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to derive layout params, while attaching stays conditional on the flag
    // checked next.
    View root = inflater.inflate(R.layout.item_add_water_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWaterImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // iv_add comes from com.talrovo.pnas.R while stv_text comes from the app R; both must name
      // views present in this layout.
      id = com.talrovo.pnas.R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.stv_text;
      SuperTextView stvText = rootView.findViewById(id);
      if (stvText == null) {
        break missingId;
      }

      // Even with both children found, a root other than a LinearLayout throws ClassCastException
      // here.
      return new ItemAddWaterImageBinding((LinearLayout) rootView, ivAdd, stvText);
    }
    // If iv_add is absent, the message carries that id's name and stv_text is never checked. If
    // only stv_text is absent, the message names stv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
