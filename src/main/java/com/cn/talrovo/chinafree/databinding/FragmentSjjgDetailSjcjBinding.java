/*
 * Holds typed references to the views of the fragment_sjjg_detail_sjcj layout, rooted at a
 * LinearLayout: a header binding, the search row, the list, its swipe-to-refresh container and a
 * total-count text. inflate creates the tree and delegates to bind. bind resolves the children one
 * at a time and either returns a complete binding or throws for the first absent id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentSjjgDetailSjcjBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutCommonHeaderBinding commonHeader;

  public final LinearLayout llSearch;

  public final RecyclerView rvList;

  public final SwipeRefreshLayout swipeLayout;

  public final TextView tvTotalCount;

  private FragmentSjjgDetailSjcjBinding(LinearLayout rootView,
      LayoutCommonHeaderBinding commonHeader, LinearLayout llSearch, RecyclerView rvList,
      SwipeRefreshLayout swipeLayout, TextView tvTotalCount) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSjjgDetailSjcjBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentSjjgDetailSjcjBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sjjg_detail_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSjjgDetailSjcjBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commonHeader;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The header is an included layout, so its root view is wrapped by its own binding class
      // instead of being stored as a plain View.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The rv_list and swipeLayout ids are taken from other modules' R classes, not this app's R.
      // The lookup still fails if the layout lacks them.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new FragmentSjjgDetailSjcjBinding((LinearLayout) rootView, binding_commonHeader,
          llSearch, rvList, swipeLayout, tvTotalCount);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_total_count reads as
    // "Missing required view with ID: <package>:id/tv_total_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
