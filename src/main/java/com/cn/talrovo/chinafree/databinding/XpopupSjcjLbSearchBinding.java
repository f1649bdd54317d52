/*
 * Gives typed access to the fifteen child views of the _xpopup_sjcj_lb_search layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind,
 * which can also be used on a root inflated elsewhere. bind looks up each child in a fixed order,
 * draws ids from three resource classes, and throws on the first one that is absent. Otherwise it
 * returns an instance whose fields are all non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupSjcjLbSearchBinding implements ViewBinding {
  /**
   * This is the view bind received, returned by getRoot. bind casts it to RelativeLayout, so any
   * other root class fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final RadiusTextView rtvTcDpet;

  @NonNull
  public final RadiusTextView rtvTcMe;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvEndDate;

  @NonNull
  public final SuperTextView stvSort;

  @NonNull
  public final SuperTextView stvStartDate;

  @NonNull
  public final SuperTextView stvTclx;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all fifteen lookups have returned
   * non-null views.
   */
  private XpopupSjcjLbSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView, @NonNull RadiusEditText retSearch,
      @NonNull RadiusRelativeLayout rrlSearch, @NonNull RadiusTextView rtvTcDpet,
      @NonNull RadiusTextView rtvTcMe, @NonNull SuperButton sbtnSubmit,
      @NonNull SuperTextView stvDept, @NonNull SuperTextView stvEndDate,
      @NonNull SuperTextView stvSort, @NonNull SuperTextView stvStartDate,
      @NonNull SuperTextView stvTclx, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.retSearch = retSearch;
    this.rrlSearch = rrlSearch;
    this.rtvTcDpet = rtvTcDpet;
    this.rtvTcMe = rtvTcMe;
    this.sbtnSubmit = sbtnSubmit;
    this.stvDept = stvDept;
    this.stvEndDate = stvEndDate;
    this.stvSort = stvSort;
    this.stvStartDate = stvStartDate;
    this.stvTclx = stvTclx;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSjcjLbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must place getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSjcjLbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does. A true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout._xpopup_sjcj_lb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSjcjLbSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so only the earliest missing view in this order is reported.
    // Example: with both stv_sort and tv_reset absent, the message names stv_sort.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // Typed as a plain View, so the layout may use any view class for iv_view. The typed lookups
      // cast on assignment and throw ClassCastException for a matching id on a view of another
      // class.
      View ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      // Ids are read from com.galsafen.imlibrary.R, from com.cn.talrovo.chinafree.yyjc.R, and from
      // this app's R for iv_view only. Each step records and searches the same constant, so the
      // message names the id that was actually searched.
      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.ret_search);
      if (retSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rrl_search;
      // rrlSearch and retSearch are looked up independently from the root, so bind does not check
      // how they are nested in the layout.
      RadiusRelativeLayout rrlSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.rrl_search);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_tc_dpet;
      RadiusTextView rtvTcDpet = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_tc_dpet);
      if (rtvTcDpet == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_tc_me;
      RadiusTextView rtvTcMe = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_tc_me);
      if (rtvTcMe == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.sbtn_submit;
      // sbtnSubmit and the stv fields use the SuperButton and SuperTextView classes from
      // com.allen.library, so the layout must declare those exact classes, or the cast on
      // assignment throws.
      SuperButton sbtnSubmit = rootView.findViewById(com.galsafen.imlibrary.R.id.sbtn_submit);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_dept);
      if (stvDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_end_date;
      SuperTextView stvEndDate = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_end_date);
      if (stvEndDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_sort;
      SuperTextView stvSort = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_sort);
      if (stvSort == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_start_date;
      SuperTextView stvStartDate = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_start_date);
      if (stvStartDate == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_tclx;
      SuperTextView stvTclx = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_tclx);
      if (stvTclx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_reset;
      TextView tvReset = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup, so a wrong root class surfaces
      // here as ClassCastException.
      return new XpopupSjcjLbSearchBinding((RelativeLayout) rootView, ivClose, ivSearch, ivView,
          retSearch, rrlSearch, rtvTcDpet, rtvTcMe, sbtnSubmit, stvDept, stvEndDate, stvSort,
          stvStartDate, stvTclx, tvReset, tvTitle);
    }
    // Reached only through a break. getResourceName converts the recorded id into a
    // package:id/name string, e.g. one ending in id/stv_tclx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
