/*
 * Holds typed references to the fragment_group_chat_person layout under a LinearLayout root. The
 * layout has a keyword edit box with a clear icon and a search button, above a list in a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind looks up all five children by id
 * and throws NullPointerException naming the first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class FragmentGroupChatPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  /**
   * RadiusEditText here is the com.aries type, not the one the guidance binding imports. Code that
   * moves views between these layouts must match the imported class.
   */
  @NonNull
  public final RadiusEditText retKeyword;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfLayout;

  @NonNull
  public final SuperButton stvSearch;

  private FragmentGroupChatPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear, @NonNull RadiusEditText retKeyword,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfLayout,
      @NonNull SuperButton stvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.retKeyword = retKeyword;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.stvSearch = stvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only provides layout parameters. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_chat_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so a break leaves id at the failing lookup. The order
    // is ivClear, retKeyword, rvList, srfLayout, stvSearch.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ret_keyword;
      RadiusEditText retKeyword = rootView.findViewById(id);
      if (retKeyword == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
      // The field is typed as the androidx SwipeRefreshLayout. findViewById's generic result is
      // cast on assignment, so a different view class under this id throws ClassCastException
      // here.
      SwipeRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_search;
      SuperButton stvSearch = rootView.findViewById(id);
      if (stvSearch == null) {
        break missingId;
      }

      return new FragmentGroupChatPersonBinding((LinearLayout) rootView, ivClear, retKeyword, rvList,
          srfLayout, stvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
