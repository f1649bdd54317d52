/*
 * Binds the fragment_disaster_sxh layout, whose root is a SwipeRefreshLayout, into typed view
 * references. inflate creates the tree and hands it to bind, which looks up six children by id in
 * field order and reuses the root as swipeLayout. swipeLayout and getRoot therefore return the
 * same object. A missing child aborts with a NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentDisasterSxhBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSortChange;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView; filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSearch;

  private FragmentDisasterSxhBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivSortChange,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvKey, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSortChange = ivSortChange;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvKey = tvKey;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisasterSxhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards, so parent still supplies layout
   * params; true for attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentDisasterSxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disaster_sxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterSxhBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: the first failed lookup breaks out with id left at its value. For example,
    // if iv_clear is missing, id holds iv_clear's value and none of the later views is searched.
    missingId: {
      // Ids here come from other modules' R classes; findViewById compares int values only, so the
      // layout must use views with these ids.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_sort_change;
      ImageView ivSortChange = rootView.findViewById(id);
      if (ivSortChange == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root itself is the refresh widget, so it is cast rather than looked up; a root of any
      // other type throws ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentDisasterSxhBinding((SwipeRefreshLayout) rootView, ivClear, ivSortChange,
          rrlSearch, rvList, swipeLayout, tvKey, tvSearch);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
