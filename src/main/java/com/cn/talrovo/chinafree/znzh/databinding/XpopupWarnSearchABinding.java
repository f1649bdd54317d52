/*
 * Holds typed references to the twelve children of the _xpopup_warn_search_a layout. These mix
 * platform views, RadiusEditText and RadiusRelativeLayout from com.aries, and SuperButton and
 * SuperTextView from com.allen. Creation runs through inflate, then an optional addView, then
 * bind. bind resolves every ID in a fixed order and either builds the holder or throws, naming the
 * first ID it could not find. All fields are final and set once in the private constructor, so a
 * binding never changes which views it refers to.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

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
import com.cn.talrovo.chinafree.znzh.R;

public final class XpopupWarnSearchABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared as a plain View, so any view type with the ID iv_view satisfies the lookup. Callers
   * needing a subtype must cast it.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusRelativeLayout rrlSearch;

  @NonNull
  public final SuperButton sbtnSubmit;

  /**
   * Each of the four SuperTextView fields must be that class in the layout, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView stvAjlx;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvEndDate;

  @NonNull
  public final SuperTextView stvStartDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the field order, and bind passes them by position, so reordering them
   * here means changing the call in bind too.
   */
  private XpopupWarnSearchABinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView, @NonNull RadiusEditText retSearch,
      @NonNull RadiusRelativeLayout rrlSearch, @NonNull SuperButton sbtnSubmit,
      @NonNull SuperTextView stvAjlx, @NonNull SuperTextView stvDept,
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
    this.stvDept = stvDept;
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

  @NonNull
  public static XpopupWarnSearchABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachment is off and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupWarnSearchABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the layout's own root for binding.
    View root = inflater.inflate(R.layout._xpopup_warn_search_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupWarnSearchABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in declared order. For example, if stv_dept and tv_reset are both
    // absent, the seven lookups before stv_dept succeed, the eighth breaks out, and the message
    // names stv_dept only.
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

      id = R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new XpopupWarnSearchABinding((RelativeLayout) rootView, ivClose, ivSearch, ivView,
          retSearch, rrlSearch, sbtnSubmit, stvAjlx, stvDept, stvEndDate, stvStartDate, tvReset,
          tvTitle);
    }
    // Resolving the name needs the view's Resources. An ID unknown to them makes getResourceName
    // throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
