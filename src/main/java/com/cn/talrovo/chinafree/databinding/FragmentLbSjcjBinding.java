/*
 * Gives typed access to the fragment_lb_sjcj layout, whose root is a LinearLayout. The inflate
 * overloads inflate that layout and pass the root to bind. bind finds nine views by id in a fixed
 * order, and the one with id submit_sjcj_lb is wrapped in its own LayoutSjcjLbSubmitBinding. The
 * binding is built only if every lookup succeeds; otherwise a NullPointerException names the first
 * missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentLbSjcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataTc;

  @NonNull
  public final LinearLayout llDataType;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A plain View, so a view of any class with id standard_blank satisfies bind.
   */
  @NonNull
  public final View standardBlank;

  /**
   * Holds a nested binding rather than a view. Its own views are reached through this object, and
   * its root is the view found by id submit_sjcj_lb.
   */
  @NonNull
  public final LayoutSjcjLbSubmitBinding submitSjcjLb;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDataTc;

  @NonNull
  public final TextView tvDataType;

  /**
   * Private, so only bind creates instances, and that happens only after all lookups, including
   * the nested bind, have run.
   */
  private FragmentLbSjcjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDataTc,
      @NonNull LinearLayout llDataType, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvList, @NonNull View standardBlank,
      @NonNull LayoutSjcjLbSubmitBinding submitSjcjLb, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvDataTc, @NonNull TextView tvDataType) {
    this.rootView = rootView;
    this.llDataTc = llDataTc;
    this.llDataType = llDataType;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.standardBlank = standardBlank;
    this.submitSjcjLb = submitSjcjLb;
    this.swipeLayout = swipeLayout;
    this.tvDataTc = tvDataTc;
    this.tvDataType = tvDataType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLbSjcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLbSjcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below so that inflate returns
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_lb_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLbSjcjBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first null lookup leaves the block with its id saved, so when several views are absent
    // only the earliest in this order is named.
    missingId: {
      id = R.id.ll_data_tc;
      LinearLayout llDataTc = rootView.findViewById(id);
      if (llDataTc == null) {
        break missingId;
      }

      id = R.id.ll_data_type;
      LinearLayout llDataType = rootView.findViewById(id);
      if (llDataType == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.standard_blank;
      View standardBlank = rootView.findViewById(id);
      if (standardBlank == null) {
        break missingId;
      }

      id = R.id.submit_sjcj_lb;
      // Found as a plain View so that it can be passed whole to the nested binding's bind.
      View submitSjcjLb = rootView.findViewById(id);
      if (submitSjcjLb == null) {
        break missingId;
      }
      // Runs only after the null check above, and its result is what the constructor stores in
      // submitSjcjLb, in place of the raw view.
      LayoutSjcjLbSubmitBinding binding_submitSjcjLb = LayoutSjcjLbSubmitBinding.bind(submitSjcjLb);

      // swipeLayout and rv_list use ids from other packages' R classes but must still be
      // descendants of this root.
      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_tc;
      TextView tvDataTc = rootView.findViewById(id);
      if (tvDataTc == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = rootView.findViewById(id);
      if (tvDataType == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind was given a view that is not a LinearLayout.
      return new FragmentLbSjcjBinding((LinearLayout) rootView, llDataTc, llDataType, llSearch,
          rvList, standardBlank, binding_submitSjcjLb, swipeLayout, tvDataTc, tvDataType);
    }
    // getResourceName returns a package:type/entry string, so a missing tv_data_type gives a
    // message ending in id/tv_data_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
