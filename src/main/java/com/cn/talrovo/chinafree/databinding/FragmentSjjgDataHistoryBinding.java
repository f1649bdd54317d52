/*
 * Binds the children of the fragment_sjjg_data_history layout to typed public fields over a
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and wraps the included header in its own
 * binding. It builds the instance only if every lookup finds a view; otherwise it throws, naming
 * the first id not found.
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

public final class FragmentSjjgDataHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with a different root
   * type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final LayoutCommonHeaderBinding commonHeader;

  public final LinearLayout llSearch;

  public final RecyclerView rvList;

  public final SwipeRefreshLayout swipeLayout;

  public final TextView tvTotalCount;

  private FragmentSjjgDataHistoryBinding(LinearLayout rootView,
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

  public static FragmentSjjgDataHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSjjgDataHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation, so inflate returns the layout root rather than
    // the parent. The parent only supplies layout params, and addView attaches the view
    // afterwards. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sjjg_data_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSjjgDataHistoryBinding bind(View rootView) {
    int id;
    // Each miss breaks out to the throw below. id is updated before every lookup, so it still
    // holds the id that was missing.
    missingId: {
      id = R.id.commonHeader;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The rv_list and swipeLayout ids come from R classes other than this app's own, but the
      // lookup still needs them in this layout.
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

      return new FragmentSjjgDataHistoryBinding((LinearLayout) rootView, binding_commonHeader,
          llSearch, rvList, swipeLayout, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
