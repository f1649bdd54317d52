/*
 * Binds the item_xpopup_multiple_choice layout: a RadiusLinearLayout root holding a check image
 * and a name text. inflate builds the view and sends it to bind. bind looks up the two children in
 * order and throws naming the first one absent; otherwise it returns a holder over them.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemXpopupMultipleChoiceBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * The view under iv_check must be an AppCompatImageView or subclass; any other ImageView throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private ItemXpopupMultipleChoiceBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopupMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXpopupMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_xpopup_multiple_choice, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopupMultipleChoiceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // If iv_check is missing, tv_name is never searched and only iv_check is reported.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // tv_name comes from the imlibrary package's IDs, unlike iv_check.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a RadiusLinearLayout fails only
      // here.
      return new ItemXpopupMultipleChoiceBinding((RadiusLinearLayout) rootView, ivCheck, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
