/*
 * Holds direct references to the views of the history-case layout, so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which inflates activity_history_case
 * and then calls bind, or pass an already inflated tree straight to bind. bind looks up each
 * required view by id in a fixed order. It builds the instance only when every view is found;
 * otherwise it throws an exception naming the first missing id. All fields are final and set once
 * in the private constructor, so a binding keeps the views it found when it was created.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class ActivityHistoryCaseBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etKey;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusLinearLayout layoutDate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final RadiusTextView tvSearch;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleDw;

  private ActivityHistoryCaseBinding(@NonNull LinearLayout rootView, @NonNull RadiusEditText etKey,
      @NonNull ImageView ivMenu, @NonNull RadiusLinearLayout layoutDate,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvEnd, @NonNull RadiusTextView tvSearch,
      @NonNull TextView tvStart, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivMenu = ivMenu;
    this.layoutDate = layoutDate;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvEnd = tvEnd;
    this.tvSearch = tvSearch;
    this.tvStart = tvStart;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the parent still supplies layout params for
    // the root, and the view is attached separately below; the one-argument overload passes a null
    // parent, so the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.activity_history_case, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // not found, and no later view is looked up.
    missingId: {
      // Ids come from this app's R, yyjc's R and imlibrary's R; a lookup succeeds only if the
      // layout declares a view carrying that integer id.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_key;
      RadiusEditText etKey = (RadiusEditText) rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layout_date;
      RadiusLinearLayout layoutDate = (RadiusLinearLayout) rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
      SmartRefreshLayout srfLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_search;
      RadiusTextView tvSearch = (RadiusTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = (TextView) rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout, even when
      // every child was found.
      return new ActivityHistoryCaseBinding((LinearLayout) rootView, etKey, ivMenu, layoutDate,
          rvList, srfLayout, titleToolbar, tvEnd, tvSearch, tvStart, tvTitleDw);
    }
    // Example: if et_key is found but iv_menu is not, id still holds iv_menu's id and the message
    // ends with its full resource name in package:id/iv_menu form; if the id has no name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
