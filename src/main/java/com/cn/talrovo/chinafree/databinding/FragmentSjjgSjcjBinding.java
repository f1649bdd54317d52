/*
 * Binds the fragment_sjjg_sjcj layout, whose LinearLayout root holds three RadiusTextView choices,
 * a search row, a refreshable list and two text views. The inflate overloads produce the tree and
 * call bind. bind checks eight child ids in field-name order and returns a binding only when all
 * are present; otherwise it throws with the resource name of the first missing id. This layout has
 * no included header, so no nested binding is built.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentSjjgSjcjBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llSearch;

  /**
   * rtvCustom, rtvMonth and rtvWeek are typed as RadiusTextView from the imported radius view
   * package, so callers get that type rather than a plain TextView.
   */
  public final RadiusTextView rtvCustom;

  public final RadiusTextView rtvMonth;

  public final RadiusTextView rtvWeek;

  public final RecyclerView rvList;

  public final SwipeRefreshLayout swipeLayout;

  public final TextView tvTips;

  public final TextView tvTotalCount;

  private FragmentSjjgSjcjBinding(LinearLayout rootView, LinearLayout llSearch,
      RadiusTextView rtvCustom, RadiusTextView rtvMonth, RadiusTextView rtvWeek, RecyclerView rvList,
      SwipeRefreshLayout swipeLayout, TextView tvTips, TextView tvTotalCount) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rtvCustom = rtvCustom;
    this.rtvMonth = rtvMonth;
    this.rtvWeek = rtvWeek;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvTips = tvTips;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSjjgSjcjBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it. Inflation
   * itself never attaches, so bind always receives the layout root.
   */
  public static FragmentSjjgSjcjBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sjjg_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSjjgSjcjBinding bind(View rootView) {
    int id;
    // Checks stop at the first miss. If rtv_week and tv_tips are both absent, only rtv_week is
    // reported, because it is looked up earlier.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rtv_custom;
      RadiusTextView rtvCustom = rootView.findViewById(id);
      if (rtvCustom == null) {
        break missingId;
      }

      id = R.id.rtv_month;
      RadiusTextView rtvMonth = rootView.findViewById(id);
      if (rtvMonth == null) {
        break missingId;
      }

      id = R.id.rtv_week;
      RadiusTextView rtvWeek = rootView.findViewById(id);
      if (rtvWeek == null) {
        break missingId;
      }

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

      // tv_tips, like rv_list and swipeLayout, is resolved through another module's R class. Only
      // the first four ids and tv_total_count use this app's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new FragmentSjjgSjcjBinding((LinearLayout) rootView, llSearch, rtvCustom, rtvMonth,
          rtvWeek, rvList, swipeLayout, tvTips, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
