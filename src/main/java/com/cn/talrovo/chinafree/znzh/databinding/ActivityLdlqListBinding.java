/*
 * Holds typed references to the views of the activity_ldlq_list layout: a search box with a clear
 * icon inside a rounded container, two spinners, and a list inside a swipe-to-refresh layout.
 * Callers either inflate the layout through inflate, which then calls bind, or pass an already
 * inflated tree straight to bind. bind looks up each required view and either returns a binding
 * holding them all or throws, naming the first one it could not find.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ActivityLdlqListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinnerJl;

  @NonNull
  public final Spinner spinnerLx;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityLdlqListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull RecyclerView rvList, @NonNull Spinner spinnerJl, @NonNull Spinner spinnerLx,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.spinnerJl = spinnerJl;
    this.spinnerLx = spinnerLx;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdlqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdlqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching happens in addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ldlq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdlqListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below; id is
    // assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spinner_jl;
      Spinner spinnerJl = (Spinner) rootView.findViewById(id);
      if (spinnerJl == null) {
        break missingId;
      }

      id = R.id.spinner_lx;
      Spinner spinnerLx = (Spinner) rootView.findViewById(id);
      if (spinnerLx == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityLdlqListBinding((LinearLayout) rootView, etSearch, ivClear, rrlSearch,
          rvList, spinnerJl, spinnerLx, swipeLayout);
    }
    // Turns the integer ID back into its resource name, so a missing search box gives a message
    // ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
