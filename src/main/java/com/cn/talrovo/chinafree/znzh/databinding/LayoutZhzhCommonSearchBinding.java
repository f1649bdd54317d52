/*
 * Binds layout_zhzh_common_search, a RadiusLinearLayout root that is also exposed as rrlSearch and
 * contains an ImageView, ivClear, and a TextView, tvSearch. inflate creates the tree detached,
 * adds it to parent if asked, and passes it to bind. bind resolves iv_clear and tv_search by id
 * and reuses the root for rrlSearch.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

/**
 * 通用搜索View
 */
public final class LayoutZhzhCommonSearchBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  /**
   * Points at the same RadiusLinearLayout as rootView; it is not a separate child view.
   */
  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final TextView tvSearch;

  private LayoutZhzhCommonSearchBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivClear, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.rrlSearch = rrlSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZhzhCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZhzhCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zhzh_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZhzhCommonSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // iv_clear is looked up before tv_search, so when both are absent the exception names
      // iv_clear.
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // Taken from the root between the two lookups, with no id check, so it never triggers the
      // missing-view exception. A root of another type throws a ClassCastException here before
      // tv_search is looked up.
      RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutZhzhCommonSearchBinding((RadiusLinearLayout) rootView, ivClear, rrlSearch,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
