/*
 * Binds a layout whose root is an EasyStatusView wrapping a SmartRefreshLayout and a RecyclerView.
 * inflate builds the tree and hands it to bind. bind looks up the list and the refresh layout by
 * ID and reuses the root itself as the status view. It either returns a binding with all fields
 * set or throws a NullPointerException naming the first missing ID.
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

public final class LayoutStatusRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final EasyStatusView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final EasyStatusView statusView;

  private LayoutStatusRefreshRecyclerBinding(@NonNull EasyStatusView rootView,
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
  public static LayoutStatusRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attaching follows below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusRefreshRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rv_list's ID comes from the imlibrary R class and srf_layout's from the yyjc R class. Each
      // must equal, as an integer, the ID used in this layout.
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

      // The status view is not searched for: it is the root, so getRoot() and statusView return
      // the same object. A root of another class throws ClassCastException here instead of a
      // missing-ID error.
      EasyStatusView statusView = (EasyStatusView) rootView;

      return new LayoutStatusRefreshRecyclerBinding((EasyStatusView) rootView, rvList, srfLayout,
          statusView);
    }
    // Only a failed rv_list or srf_layout lookup reaches this line, because the status view never
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
