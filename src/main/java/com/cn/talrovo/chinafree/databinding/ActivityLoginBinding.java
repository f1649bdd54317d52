/*
 * Binds the login screen's layout to typed view references. inflate builds the view tree from the
 * activity_login layout and hands its root to bind. bind looks up each of twenty required children
 * by id and either returns a binding holding all of them or throws. The binding keeps no other
 * state, so callers read its public final fields instead of calling findViewById themselves. bind
 * must be given a root that is a RelativeLayout, because the constructor receives it cast to that
 * type, and getRoot returns that same view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Every field is set once in the private constructor and is never null afterwards, since bind
 * throws before constructing if any lookup fails.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckRemember;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivVerificationCode;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llRemember;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RadiusTextView rtvLoginChange;

  @NonNull
  public final RadiusTextView rtvSendCode;

  @NonNull
  public final SuperTextView stvChange;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final SuperButton tvLogin;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final View vConfig;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckRemember,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPerson,
      @NonNull ImageView ivVerificationCode, @NonNull ImageView ivWxLogin,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llRemember,
      @NonNull LinearLayout llVerificationCode, @NonNull RelativeLayout rlPassword,
      @NonNull RadiusTextView rtvLoginChange, @NonNull RadiusTextView rtvSendCode,
      @NonNull SuperTextView stvChange, @NonNull TextView tvDept, @NonNull TextView tvICP,
      @NonNull SuperButton tvLogin, @NonNull TextView tvStr, @NonNull View vConfig) {
    this.rootView = rootView;
    this.ckRemember = ckRemember;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivPassword = ivPassword;
    this.ivPerson = ivPerson;
    this.ivVerificationCode = ivVerificationCode;
    this.ivWxLogin = ivWxLogin;
    this.llChange = llChange;
    this.llRemember = llRemember;
    this.llVerificationCode = llVerificationCode;
    this.rlPassword = rlPassword;
    this.rtvLoginChange = rtvLoginChange;
    this.rtvSendCode = rtvSendCode;
    this.stvChange = stvChange;
    this.tvDept = tvDept;
    this.tvICP = tvICP;
    this.tvLogin = tvLogin;
    this.tvStr = tvStr;
    this.vConfig = vConfig;
  }

  /**
   * Returns the same view that was passed to bind, typically used as the activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the RelativeLayout. Adding the view afterwards gives the same attachment while
    // keeping that root in hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first one that is missing. For example, if
   * et_phone is absent, ckRemember and etPassword are found, then the null check for etPhone
   * breaks out with id holding et_phone's id, and the exception names that resource.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still
    // holding the failing identifier, so only a complete set of views reaches the return.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.ck_remember;
      CheckBox ckRemember = rootView.findViewById(id);
      if (ckRemember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_verification_code;
      ImageView ivVerificationCode = rootView.findViewById(id);
      if (ivVerificationCode == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_remember;
      LinearLayout llRemember = rootView.findViewById(id);
      if (llRemember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_verification_code;
      LinearLayout llVerificationCode = rootView.findViewById(id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_login_change;
      RadiusTextView rtvLoginChange = rootView.findViewById(id);
      if (rtvLoginChange == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_send_code;
      RadiusTextView rtvSendCode = rootView.findViewById(id);
      if (rtvSendCode == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_change;
      SuperTextView stvChange = rootView.findViewById(id);
      if (stvChange == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_ICP;
      TextView tvICP = rootView.findViewById(id);
      if (tvICP == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_login;
      SuperButton tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_str;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.v_config;
      View vConfig = rootView.findViewById(id);
      if (vConfig == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // children were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, ckRemember, etPassword, etPhone,
          etVerificationCode, ivPassword, ivPerson, ivVerificationCode, ivWxLogin, llChange,
          llRemember, llVerificationCode, rlPassword, rtvLoginChange, rtvSendCode, stvChange, tvDept,
          tvICP, tvLogin, tvStr, vConfig);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies which
    // view is missing. It throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
