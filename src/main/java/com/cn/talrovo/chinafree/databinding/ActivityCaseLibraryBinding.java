/*
 * Binds the activity_case_library layout, resolving a menu image, a RecyclerView, a
 * SwipeRefreshLayout and the toolbar under a LinearLayout root. inflate produces the tree, and
 * bind checks the four IDs in order. bind constructs the binding only when every one is present
 * and otherwise throws for the first absent ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityCaseLibraryBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * ImageView here, whereas the water source detail binding reads the same yyjc iv_menu ID as a
   * TextView; each layout must use the type its own binding casts to.
   */
  public final ImageView ivMenu;

  public final RecyclerView rvList;

  public final SwipeRefreshLayout srfLayout;

  public final Toolbar titleToolbar;

  private ActivityCaseLibraryBinding(LinearLayout rootView, ImageView ivMenu, RecyclerView rvList,
      SwipeRefreshLayout srfLayout, Toolbar titleToolbar) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCaseLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCaseLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_case_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCaseLibraryBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id holds its resource ID.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // rv_list and title_toolbar take their IDs from com.galsafen.imlibrary.R; the other two come
      // from the yyjc R.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
      // bind only checks that each view exists somewhere under the root; it does not verify that
      // rvList sits inside srfLayout or any other nesting.
      SwipeRefreshLayout srfLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityCaseLibraryBinding((LinearLayout) rootView, ivMenu, rvList, srfLayout,
          titleToolbar);
    }
    // If these resources cannot name id, getResourceName throws Resources.NotFoundException before
    // this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
