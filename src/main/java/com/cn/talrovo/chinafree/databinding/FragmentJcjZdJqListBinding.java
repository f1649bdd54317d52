/*
 * Gives typed access to fourteen required views of the fragment_jcj_zd_jq_list layout, among them
 * an EditText, two Spinners, a RecyclerView and a SwipeRefreshLayout. Both inflate methods funnel
 * into bind, so a binding exists only once every one of those views has been found under the root.
 * bind checks them in a fixed order and stops at the first one missing, reporting it by resource
 * name through a NullPointerException. The instance keeps the views in public final fields and
 * adds no behaviour of its own.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentJcjZdJqListBinding implements ViewBinding {
  /**
   * Top-level view of the layout, which getRoot exposes as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivJqlx;

  @NonNull
  public final ImageView ivMore;

  /**
   * This field and rrlSearch are typed as the Radius layout classes rather than plain layouts. The
   * matching views in the XML must therefore be exactly those classes or subclasses, or bind fails
   * on the cast.
   */
  @NonNull
  public final RadiusRelativeLayout rllSearchTips;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final TextView rtvSearchTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinnerDj;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTjCount;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvTjUnit;

  /**
   * Only bind calls this, and only after every lookup has succeeded. No argument is null here, and
   * the final fields never change afterwards.
   */
  private FragmentJcjZdJqListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivJqlx, @NonNull ImageView ivMore,
      @NonNull RadiusRelativeLayout rllSearchTips, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull TextView rtvSearchTips, @NonNull RecyclerView rvList, @NonNull Spinner spinnerDj,
      @NonNull Spinner spinnerSort, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvTjCount, @NonNull TextView tvTjTime, @NonNull TextView tvTjUnit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivJqlx = ivJqlx;
    this.ivMore = ivMore;
    this.rllSearchTips = rllSearchTips;
    this.rrlSearch = rrlSearch;
    this.rtvSearchTips = rtvSearchTips;
    this.rvList = rvList;
    this.spinnerDj = spinnerDj;
    this.spinnerSort = spinnerSort;
    this.swipeLayout = swipeLayout;
    this.tvTjCount = tvTjCount;
    this.tvTjTime = tvTjTime;
    this.tvTjUnit = tvTjUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJcjZdJqListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJcjZdJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view. That step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_jcj_zd_jq_list, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a view turns out to be missing, bind throws after
      // the root has already joined the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJcjZdJqListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids in this method come from three R classes: the app's own and two others. Whichever
      // class owns an id, it must be the same id the layout XML declares for that view.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_search;
      EditText etSearch = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.iv_clear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_jqlx;
      ImageView ivJqlx = rootView.findViewById(R.id.iv_jqlx);
      if (ivJqlx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_more;
      ImageView ivMore = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_search_tips;
      RadiusRelativeLayout rllSearchTips = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rll_search_tips);
      if (rllSearchTips == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.rrl_search);
      if (rrlSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_search_tips;
      TextView rtvSearchTips = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_search_tips);
      if (rtvSearchTips == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(com.galsafen.imlibrary.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.spinner_dj;
      // Both spinners are required. findViewById also finds views that are hidden, so the layout
      // must declare spinner_dj and spinner_sort even when one is not shown.
      Spinner spinnerDj = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.spinner_dj);
      if (spinnerDj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.spinner_sort;
      Spinner spinnerSort = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.spinner_sort);
      if (spinnerSort == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_tj_count;
      TextView tvTjCount = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_tj_count);
      if (tvTjCount == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = rootView.findViewById(R.id.tv_tj_time);
      if (tvTjTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_tj_unit;
      TextView tvTjUnit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_tj_unit);
      if (tvTjUnit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root cast throws
      // ClassCastException if the top element is not a LinearLayout.
      return new FragmentJcjZdJqListBinding((LinearLayout) rootView, etSearch, ivClear, ivJqlx,
          ivMore, rllSearchTips, rrlSearch, rtvSearchTips, rvList, spinnerDj, spinnerSort,
          swipeLayout, tvTjCount, tvTjTime, tvTjUnit);
    }
    // Reached only through a break, with id left at the lookup that returned null. getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
