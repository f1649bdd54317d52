/*
 * Binds a list screen with a submit button, a RecyclerView and a SwipeRefreshLayout under a
 * RelativeLayout root. The inflate overloads build the tree and delegate to bind. bind finds the
 * three children by id in order, throws a NullPointerException for the first one absent, and
 * otherwise casts the root and stores everything in final fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentWaterSoucreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusTextView rtvSubmitAdd;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refresh container found by id as a child, so it is a separate view from the RelativeLayout
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout srfLayout1;

  private FragmentWaterSoucreBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusTextView rtvSubmitAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfLayout1) {
    this.rootView = rootView;
    this.rtvSubmitAdd = rtvSubmitAdd;
    this.rvList = rvList;
    this.srfLayout1 = srfLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterSoucreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterSoucreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_water_soucre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterSoucreBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when several views are missing the error names
    // rtv_submit_add before the others.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_submit_add;
      RadiusTextView rtvSubmitAdd = rootView.findViewById(id);
      if (rtvSubmitAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout1;
      SwipeRefreshLayout srfLayout1 = rootView.findViewById(id);
      if (srfLayout1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentWaterSoucreBinding((RelativeLayout) rootView, rtvSubmitAdd, rvList,
          srfLayout1);
    }
    // Only reached after a break, with id set to the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
