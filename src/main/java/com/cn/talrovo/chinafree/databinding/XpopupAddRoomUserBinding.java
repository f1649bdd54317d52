/*
 * Binds the eleven child views of the _xpopup_add_room_user layout, whose root is a
 * RelativeLayout, to public final fields. Both inflate overloads produce a detached or attached
 * tree and finish in bind. bind alone works on any tree whose root and descendants carry the
 * expected ids and types. A successful bind therefore guarantees every field is non-null, and any
 * gap surfaces as a NullPointerException at bind time rather than at first use.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupAddRoomUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as plain View, so whatever widget carries iv_view in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private XpopupAddRoomUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull View ivView, @NonNull VerticalRecyclerView recyclerView,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvSelectInfo, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.rrlSearch = rrlSearch;
    this.rtvSure = rtvSure;
    this.tvSelectInfo = tvSelectInfo;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root instead of the parent, so the cast in
    // bind targets the right view. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_add_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddRoomUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // No cast here, matching the plain View field, so only absence can make this lookup fail.
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = (RadiusTextView) rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      TextView tvSelectInfo = (TextView) rootView.findViewById(id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = (TextView) rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so ids are searched in the root and
      // all its descendants. The root itself must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new XpopupAddRoomUserBinding((RelativeLayout) rootView, etSearch, ivClear, ivClose,
          ivSearch, ivView, recyclerView, rrlSearch, rtvSure, tvSelectInfo, tvTitle, tvTitleInfo);
    }
    // Lookups stop at the first absent id. For example, a tree missing both rtv_sure and tv_title
    // reports only rtv_sure, which getResourceName turns into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
