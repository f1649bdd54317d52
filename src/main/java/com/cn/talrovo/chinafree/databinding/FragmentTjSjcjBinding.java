/*
 * Binds the fragment_tj_sjcj layout, whose root is a RelativeLayout, exposing the search row, the
 * rl_cj and sjcj_zddwfx containers, a refreshable list, and department-name and total-count texts.
 * inflate builds the tree and passes it to bind. bind resolves seven children in order and
 * constructs the binding only when every one exists. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentTjSjcjBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type; bind casts the given root to match, and
   * another root type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llSearch;

  public final RelativeLayout rlCj;

  public final RecyclerView rvList;

  public final LinearLayout sjcjZddwfx;

  public final SwipeRefreshLayout swipeLayout;

  public final TextView tvDeptName;

  public final TextView tvTotalCount;

  private FragmentTjSjcjBinding(RelativeLayout rootView, LinearLayout llSearch,
      RelativeLayout rlCj, RecyclerView rvList, LinearLayout sjcjZddwfx,
      SwipeRefreshLayout swipeLayout, TextView tvDeptName, TextView tvTotalCount) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rlCj = rlCj;
    this.rvList = rvList;
    this.sjcjZddwfx = sjcjZddwfx;
    this.swipeLayout = swipeLayout;
    this.tvDeptName = tvDeptName;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentTjSjcjBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent; the returned root carries no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentTjSjcjBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself, which bind
    // needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_tj_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTjSjcjBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id names
    // that view. For example, a missing sjcj_zddwfx stops the checks after ll_search, rl_cj and
    // rv_list succeed, and tv_dept_name is never looked up.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_cj;
      RelativeLayout rlCj = rootView.findViewById(id);
      if (rlCj == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sjcj_zddwfx;
      LinearLayout sjcjZddwfx = rootView.findViewById(id);
      if (sjcjZddwfx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new FragmentTjSjcjBinding((RelativeLayout) rootView, llSearch, rlCj, rvList,
          sjcjZddwfx, swipeLayout, tvDeptName, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
