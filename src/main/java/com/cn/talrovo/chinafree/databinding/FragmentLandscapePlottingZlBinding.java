/*
 * Gives typed access to the seven views of the fragment_landscape_plotting_zl layout, whose root
 * is a RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view by id in a fixed order and builds the binding only if all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentLandscapePlottingZlBinding implements ViewBinding {
  /**
   * The root type is fixed by the cast in bind, so the layout's top element must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlCj;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout sjcjZddwfx;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvTotalCount;

  private FragmentLandscapePlottingZlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlCj, @NonNull RecyclerView rvList,
      @NonNull LinearLayout sjcjZddwfx, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvDeptName, @NonNull TextView tvTotalCount) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandscapePlottingZlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandscapePlottingZlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root is returned. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_landscape_plotting_zl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandscapePlottingZlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first null lookup in this order leaves the block, and id then holds that view's resource
    // id for the message below.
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

      // This id and the swipeLayout and tv_dept_name ids come from other packages' R classes, yet
      // all three views must be found under this root.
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

      // The cast throws a ClassCastException when the view given to bind is not a RelativeLayout.
      return new FragmentLandscapePlottingZlBinding((RelativeLayout) rootView, llSearch, rlCj, rvList,
          sjcjZddwfx, swipeLayout, tvDeptName, tvTotalCount);
    }
    // The message ends in the missing view's type/entry name, for example id/rl_cj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
