/*
 * Binds the _xpopup_sxh_search layout, whose root is a RelativeLayout, to typed references for
 * eleven children. These include a search edit field in a radius linear layout, a submit button,
 * two SuperTextView rows, a TagFlowLayout, a reset text and close and title views. inflate creates
 * the view tree and hands its root to bind. bind checks every required child in a fixed order and
 * either returns a fully populated instance or throws naming the first missing ID. The instance
 * only holds references and does no lookups after construction.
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
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XpopupSxhSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Held as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View ivView;

  /**
   * Editable search field, reached directly rather than through rrlSearch, even though both are
   * bound.
   */
  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvTeamStation;

  @NonNull
  public final SuperTextView stvType;

  /**
   * TagFlowLayout from the imported flow layout library. This binding only exposes it, and any
   * adapter or tags must be set by the caller.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private XpopupSxhSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView, @NonNull RadiusEditText retSearch,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull SuperButton sbtnSubmit,
      @NonNull SuperTextView stvTeamStation, @NonNull SuperTextView stvType,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.retSearch = retSearch;
    this.rrlSearch = rrlSearch;
    this.sbtnSubmit = sbtnSubmit;
    this.stvTeamStation = stvTeamStation;
    this.stvType = stvType;
    this.tagLayout = tagLayout;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSxhSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The result is detached and its root layout_ attributes get
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSxhSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added afterwards, which
    // keeps the return value the inflated root instead of the parent. That path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout._xpopup_sxh_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSxhSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always holds the ID of the lookup just tried. If
      // ivClose, ivSearch and ivView are found but ret_search is absent, the break leaves id at
      // ret_search and the seven later lookups are skipped. IDs come from this package's R and
      // from R classes of two other packages, so their values depend on each package's resources.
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
      View ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.ret_search);
      if (retSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.rrl_search);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.sbtn_submit;
      SuperButton sbtnSubmit = rootView.findViewById(com.galsafen.imlibrary.R.id.sbtn_submit);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_team_station;
      SuperTextView stvTeamStation = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_team_station);
      if (stvTeamStation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stv_type);
      if (stvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tag_layout);
      if (tagLayout == null) {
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

      // This point is reached only when all eleven lookups returned non-null. That is what makes
      // every field's @NonNull hold.
      return new XpopupSxhSearchBinding((RelativeLayout) rootView, ivClose, ivSearch, ivView,
          retSearch, rrlSearch, sbtnSubmit, stvTeamStation, stvType, tagLayout, tvReset, tvTitle);
    }
    // Converts the last attempted ID to its full resource name for the message. The exception
    // thrown is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
