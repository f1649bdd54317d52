/*
 * Turns the fragment_message layout into one object with a typed field for each view. inflate
 * builds the tree and bind finds six views by id under its root: two ImageViews, a RecyclerView, a
 * SwipeRefreshLayout, a Toolbar and a TextView. bind either stores them with the root or throws on
 * the first one not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * Built only by bind, so every final field refers to a view found under the LinearLayout root.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ImageView ivAppSwitch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icAdd,
      @NonNull ImageView ivAppSwitch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfLayout, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icAdd = icAdd;
    this.ivAppSwitch = ivAppSwitch;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, as addView is called on it directly.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind gets the right view;
    // attaching follows by hand.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; only the first
    // absence in this order is reported.
    missingId: {
      id = R.id.ic_add;
      ImageView icAdd = rootView.findViewById(id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.id.iv_app_switch;
      ImageView ivAppSwitch = rootView.findViewById(id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SwipeRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      // title_toolbar is also looked up in the other layouts bound here, but the search is limited
      // to this rootView's tree, so the shared id name causes no clash.
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; a root of another
      // class throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, icAdd, ivAppSwitch, rvList,
          srfLayout, titleToolbar, tvTitle);
    }
    // A missing rv_list, for example, yields a message ending in :id/rv_list, the entry part of
    // what getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
