/*
 * Binds the item_car_or_person_num layout: a RelativeLayout root with a RadiusLinearLayout and a
 * TextView. inflate builds the tree and delegates to bind. bind finds car_num_root and then
 * ret_txcl by id, and throws NullPointerException naming the first one that is missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemCarOrPersonNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusLinearLayout carNumRoot;

  @NonNull
  public final TextView retTxcl;

  /**
   * Private; the only caller is bind, after both lookups succeed.
   */
  private ItemCarOrPersonNumBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusLinearLayout carNumRoot, @NonNull TextView retTxcl) {
    this.rootView = rootView;
    this.carNumRoot = carNumRoot;
    this.retTxcl = retTxcl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarOrPersonNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarOrPersonNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and attachment is done by hand below when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_car_or_person_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarOrPersonNumBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names car_num_root.
      id = R.id.car_num_root;
      RadiusLinearLayout carNumRoot = rootView.findViewById(id);
      if (carNumRoot == null) {
        break missingId;
      }

      id = R.id.ret_txcl;
      TextView retTxcl = rootView.findViewById(id);
      if (retTxcl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and any other root type throws ClassCastException.
      return new ItemCarOrPersonNumBinding((RelativeLayout) rootView, carNumRoot, retTxcl);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
