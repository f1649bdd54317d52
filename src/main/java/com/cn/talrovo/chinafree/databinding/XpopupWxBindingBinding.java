/*
 * Binds the views of R.layout._xpopup_wx_binding, whose root is a RelativeLayout, to typed final
 * fields for three EditTexts, four ImageViews, a plain View, a RadiusTextView and two TextViews.
 * Callers either call inflate, which hands the new root to bind, or pass an already inflated view
 * straight to bind. bind looks up every child by id and calls the private constructor only when
 * all of them are found, so every field of a returned instance is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupWxBindingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout only after all lookups
   * succeed, so a root of another class fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameTip;

  private XpopupWxBindingBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivName, @NonNull ImageView ivPassword, @NonNull ImageView ivPhone,
      @NonNull View ivView, @NonNull RadiusTextView rtvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvUsernameTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivName = ivName;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.ivView = ivView;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
    this.tvUsernameTip = tvUsernameTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupWxBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupWxBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps root as the layout's own root instead of the parent; attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_wx_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupWxBindingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username_tip;
      TextView tvUsernameTip = rootView.findViewById(id);
      if (tvUsernameTip == null) {
        break missingId;
      }

      return new XpopupWxBindingBinding((RelativeLayout) rootView, etName, etPassword, etPhone,
          ivClose, ivName, ivPassword, ivPhone, ivView, rtvSure, tvTitle, tvUsernameTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
