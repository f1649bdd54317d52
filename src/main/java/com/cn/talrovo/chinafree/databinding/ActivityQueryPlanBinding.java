/*
 * Inflates the activity_query_plan layout and binds its five required child views to final public
 * fields, keeping the top view for getRoot. Both inflate overloads finish in bind, so any instance
 * has passed one full lookup pass. A view missing from the layout stops construction with an
 * exception instead of leaving a null field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityQueryPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton flt;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private, so bind is its only caller, and each field is assigned once from a lookup already
   * checked for null.
   */
  private ActivityQueryPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton flt, @NonNull ImageView ivMenu, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.flt = flt;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // params and addView below does the attaching. Passing attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.activity_query_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups follow this fixed order, and findViewById searches the whole subtree, so a view's
      // nesting depth does not matter.
      id = com.cn.talrovo.chinafree.yyjc.R.id.flt;
      FloatingActionButton flt = rootView.findViewById(id);
      if (flt == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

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

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityQueryPlanBinding((RelativeLayout) rootView, flt, ivMenu, rvList,
          srfLayout, titleToolbar);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, a layout lacking
    // iv_menu gives a message ending with that id's resource name, such as package:id/iv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
