/*
 * Binds the activity_password layout: three EditText fields for the old, new and confirmed
 * password, an inner LinearLayout, two plain separator-style views, a toolbar, a cancel and a
 * confirm-label text, and a SuperButton for submit. inflate always routes through bind. bind
 * resolves the ten children in order and either builds the binding or throws, naming the first
 * missing id. Because the fields are final and set only in the private constructor, every instance
 * refers to one complete view tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etOld;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final View passwordView1;

  @NonNull
  public final View passwordView2;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPasswordqd;

  @NonNull
  public final SuperButton tvSubmit;

  /**
   * The constructor only stores references. It is private, so instances come only from bind, which
   * guarantees that no argument is null.
   */
  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirm,
      @NonNull EditText etNew, @NonNull EditText etOld, @NonNull LinearLayout passwordLayout,
      @NonNull View passwordView1, @NonNull View passwordView2, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvPasswordqd, @NonNull SuperButton tvSubmit) {
    this.rootView = rootView;
    this.etConfirm = etConfirm;
    this.etNew = etNew;
    this.etOld = etOld;
    this.passwordLayout = passwordLayout;
    this.passwordView1 = passwordView1;
    this.passwordView2 = passwordView2;
    this.titleToolbar = titleToolbar;
    this.tvCancel = tvCancel;
    this.tvPasswordqd = tvPasswordqd;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attach is false.
    // Attaching happens in the explicit addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The three password fields are looked up in the order confirm, new, old. So if both et_new
      // and et_old are missing, the message names et_new.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_confirm;
      EditText etConfirm = rootView.findViewById(id);
      if (etConfirm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_new;
      EditText etNew = rootView.findViewById(id);
      if (etNew == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_old;
      EditText etOld = rootView.findViewById(id);
      if (etOld == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.passwordLayout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      // passwordView1 and passwordView2 are typed as plain View, so any widget with these ids
      // satisfies the lookup and no cast can fail for them.
      id = com.cn.talrovo.chinafree.yyjc.R.id.passwordView1;
      View passwordView1 = rootView.findViewById(id);
      if (passwordView1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.passwordView2;
      View passwordView2 = rootView.findViewById(id);
      if (passwordView2 == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_passwordqd;
      TextView tvPasswordqd = rootView.findViewById(id);
      if (tvPasswordqd == null) {
        break missingId;
      }

      // tv_submit is typed as SuperButton. A view with this id of another class would throw a
      // ClassCastException at assignment, not a missing-view error.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Ten children plus the root are passed positionally. The argument order has to match the
      // constructor parameters exactly, because several of them share the same type.
      return new ActivityPasswordBinding((LinearLayout) rootView, etConfirm, etNew, etOld,
          passwordLayout, passwordView1, passwordView2, titleToolbar, tvCancel, tvPasswordqd,
          tvSubmit);
    }
    // Reached only after a break. id then identifies the first child not found, and
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
