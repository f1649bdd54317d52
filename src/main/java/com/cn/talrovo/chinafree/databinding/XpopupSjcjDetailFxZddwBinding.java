/*
 * Gives typed access to the _xpopup_sjcj_detail_fx_zddw layout, whose root must be a FrameLayout.
 * Both inflate overloads inflate the layout and hand the root to bind. bind makes nineteen
 * findViewById lookups in a fixed order and stops at the first view that is absent. It fills
 * flContent with the root itself rather than a looked-up child. The constructor then stores the
 * twenty views, and none of them can be null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupSjcjDetailFxZddwBinding implements ViewBinding {
  /**
   * The same FrameLayout is also stored in flContent, so getRoot() and flContent are one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton cb1;

  @NonNull
  public final RadioButton cb2;

  @NonNull
  public final RadioButton cb3;

  @NonNull
  public final RadioButton cb4;

  /**
   * No lookup backs this field: bind assigns the root view to it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final ImageView ivEwmShow;

  @NonNull
  public final View ivView;

  @NonNull
  public final LinearLayout llEwm;

  @NonNull
  public final LinearLayout llEwmShow;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llTimeTip;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView tvDwmc;

  @NonNull
  public final TextView tvDwmcShow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has checked every lookup.
   */
  private XpopupSjcjDetailFxZddwBinding(@NonNull FrameLayout rootView, @NonNull RadioButton cb1,
      @NonNull RadioButton cb2, @NonNull RadioButton cb3, @NonNull RadioButton cb4,
      @NonNull FrameLayout flContent, @NonNull ImageView ivClose, @NonNull ImageView ivEwm,
      @NonNull ImageView ivEwmShow, @NonNull View ivView, @NonNull LinearLayout llEwm,
      @NonNull LinearLayout llEwmShow, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llTimeTip, @NonNull RadioGroup rgTime,
      @NonNull RadiusTextView submit, @NonNull TextView tvDwmc, @NonNull TextView tvDwmcShow,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivEwm = ivEwm;
    this.ivEwmShow = ivEwmShow;
    this.ivView = ivView;
    this.llEwm = llEwm;
    this.llEwmShow = llEwmShow;
    this.llLoading = llLoading;
    this.llTimeTip = llTimeTip;
    this.rgTime = rgTime;
    this.submit = submit;
    this.tvDwmc = tvDwmc;
    this.tvDwmcShow = tvDwmcShow;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSjcjDetailFxZddwBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSjcjDetailFxZddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_sjcj_detail_fx_zddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSjcjDetailFxZddwBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if cb_3 is absent, cb_1 and cb_2 were found, id stays on cb_3, the block exits, and
    // cb_4 and every later view are never looked up.
    missingId: {
      id = R.id.cb_1;
      RadioButton cb1 = rootView.findViewById(R.id.cb_1);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      RadioButton cb2 = rootView.findViewById(R.id.cb_2);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb_3;
      RadioButton cb3 = rootView.findViewById(R.id.cb_3);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb_4;
      RadioButton cb4 = rootView.findViewById(R.id.cb_4);
      if (cb4 == null) {
        break missingId;
      }

      // This cast runs only after the four radio buttons are found. A non-FrameLayout root
      // therefore throws ClassCastException here, not the missing-view error, and before any later
      // lookup. id is not updated because no lookup happens.
      FrameLayout flContent = (FrameLayout) rootView;

      // The ids come from three resource classes: this app's R, com.galsafen.imlibrary.R and
      // com.cn.talrovo.chinafree.yyjc.R. Each step uses the same constant for id and for
      // findViewById, so the error names exactly the id that was searched.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ewm;
      ImageView ivEwm = rootView.findViewById(R.id.iv_ewm);
      if (ivEwm == null) {
        break missingId;
      }

      id = R.id.iv_ewm_show;
      ImageView ivEwmShow = rootView.findViewById(R.id.iv_ewm_show);
      if (ivEwmShow == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // iv_view is typed as a plain View, so its field offers only View methods. The other lookups
      // cast on assignment and throw ClassCastException when the id belongs to a view of another
      // class.
      View ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_ewm;
      LinearLayout llEwm = rootView.findViewById(R.id.ll_ewm);
      if (llEwm == null) {
        break missingId;
      }

      id = R.id.ll_ewm_show;
      LinearLayout llEwmShow = rootView.findViewById(R.id.ll_ewm_show);
      if (llEwmShow == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_time_tip;
      LinearLayout llTimeTip = rootView.findViewById(R.id.ll_time_tip);
      if (llTimeTip == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rg_time;
      // rgTime is found separately from cb_1 to cb_4. bind does not check that the buttons sit
      // inside this group.
      RadioGroup rgTime = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rg_time);
      if (rgTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_dwmc;
      TextView tvDwmc = rootView.findViewById(R.id.tv_dwmc);
      if (tvDwmc == null) {
        break missingId;
      }

      id = R.id.tv_dwmc_show;
      TextView tvDwmcShow = rootView.findViewById(R.id.tv_dwmc_show);
      if (tvDwmcShow == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = rootView.findViewById(R.id.tv_time_tip);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This repeats the cast from flContent, which had already succeeded, so it cannot fail at
      // this point.
      return new XpopupSjcjDetailFxZddwBinding((FrameLayout) rootView, cb1, cb2, cb3, cb4,
          flContent, ivClose, ivEwm, ivEwmShow, ivView, llEwm, llEwmShow, llLoading, llTimeTip,
          rgTime, submit, tvDwmc, tvDwmcShow, tvTime, tvTimeTip, tvTitle);
    }
    // Reached only through a break with id on the first missing view. getResourceName yields a
    // package:id/name string, e.g. one ending in id/tv_time_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
