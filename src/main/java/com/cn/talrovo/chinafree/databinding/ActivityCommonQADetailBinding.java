/*
 * Builds a typed handle on the activity_common_q_a_detail layout: a header wrapped in
 * LayoutCommonHeaderBinding, a recycler view and a SwipeRefreshLayout under a LinearLayout root.
 * The root is exposed both by getRoot and by the public root field. The inflate overloads end in
 * bind, which stops at the first missing id, so a built instance holds every view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityCommonQADetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  /**
   * The same object as rootView; bind fills both from the view passed in.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, called only from bind after all lookups succeed.
   */
  private ActivityCommonQADetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull LinearLayout root,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.root = root;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQADetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQADetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, not parent; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_q_a_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQADetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.common_header;
      // Only the header's own view is looked up here; it is then passed to
      // LayoutCommonHeaderBinding.bind.
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      // The cast precedes the rv_list lookup. A root that is not a LinearLayout throws
      // ClassCastException here before a missing rv_list or swipeLayout could be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Same cast as above, which has already succeeded by this point.
      return new ActivityCommonQADetailBinding((LinearLayout) rootView, binding_commonHeader, root,
          rvList, swipeLayout);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
