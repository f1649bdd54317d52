/*
 * Binds the fragment_examine_approve layout, whose root is an EasyStatusView wrapping a
 * SmartRefreshLayout and a RecyclerView. Either inflate overload ends in bind. bind finds the two
 * children by id and reuses the root itself as statusView.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentExamineApproveBinding implements ViewBinding {
  @NonNull
  private final EasyStatusView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  /**
   * Refers to the same object as the private root, so calls through statusView and through getRoot
   * act on one view.
   */
  @NonNull
  public final EasyStatusView statusView;

  private FragmentExamineApproveBinding(@NonNull EasyStatusView rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull EasyStatusView statusView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public EasyStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamineApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamineApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only contributes layout parameters here. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_examine_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamineApproveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvList first, then srfLayout. A break leaves id at the failed lookup, so the
    // thrown message names that view.
    missingId: {
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      EasyStatusView statusView = (EasyStatusView) rootView;

      return new FragmentExamineApproveBinding((EasyStatusView) rootView, rvList, srfLayout,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
