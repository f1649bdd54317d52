/*
 * Binds the views of the _xpopup_major_events_search layout, a RelativeLayout root with eleven
 * required children, into public final fields. inflate builds the tree and passes its root to
 * bind. bind finds each child by id in field order and constructs the object only when all are
 * present; otherwise it throws with the name of the first id that failed. The fields are set once
 * in the constructor and never reassigned.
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
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code _xpopup_major_events_search.xml}.
 */
public final class XpopupMajorEventsSearchBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it must be a RelativeLayout or bind fails at its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared as a plain View, so the iv_view lookup accepts a widget of any class.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvAjlx;

  @NonNull
  public final SuperTextView stvEndDate;

  @NonNull
  public final SuperTextView stvStartDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private XpopupMajorEventsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull View ivView,
      @NonNull RadiusEditText retSearch, @NonNull RadiusRelativeLayout rrlSearch,
      @NonNull SuperButton sbtnSubmit, @NonNull SuperTextView stvAjlx,
      @NonNull SuperTextView stvEndDate, @NonNull SuperTextView stvStartDate,
      @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.retSearch = retSearch;
    this.rrlSearch = rrlSearch;
    this.sbtnSubmit = sbtnSubmit;
    this.stvAjlx = stvAjlx;
    this.stvEndDate = stvEndDate;
    this.stvStartDate = stvStartDate;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the returned root is detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static XpopupMajorEventsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMajorEventsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of parent; when
    // attachToParent is true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_major_events_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; it throws NullPointerException for the first missing id, or
   * ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static XpopupMajorEventsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups matches the field order, which decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      // Example: with iv_close, iv_search and iv_view present but ret_search absent, id holds
      // R.id.ret_search when the block is left, so the message names ret_search and rrl_search is
      // never looked up.
      id = R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusRelativeLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.sbtn_submit;
      SuperButton sbtnSubmit = rootView.findViewById(id);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = R.id.stv_ajlx;
      SuperTextView stvAjlx = rootView.findViewById(id);
      if (stvAjlx == null) {
        break missingId;
      }

      id = R.id.stv_end_date;
      SuperTextView stvEndDate = rootView.findViewById(id);
      if (stvEndDate == null) {
        break missingId;
      }

      id = R.id.stv_start_date;
      SuperTextView stvStartDate = rootView.findViewById(id);
      if (stvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null views.
      return new XpopupMajorEventsSearchBinding((RelativeLayout) rootView, ivClose, ivSearch,
          ivView, retSearch, rrlSearch, sbtnSubmit, stvAjlx, stvEndDate, stvStartDate, tvReset,
          tvTitle);
    }
    // Builds a readable package:type/entry name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
