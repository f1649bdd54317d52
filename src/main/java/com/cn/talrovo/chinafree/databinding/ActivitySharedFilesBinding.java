/*
 * Binds the activity_shared_files layout, whose root is a RelativeLayout holding a menu icon, a
 * RecyclerView inside a SmartRefreshLayout, an EasyStatusView, a toolbar and a title text view.
 * The inflate overloads create the tree and always finish by calling bind. bind resolves all six
 * children before building the instance, so a binding never holds a partial set of views. When a
 * view is missing, bind reports the first absent id in lookup order.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySharedFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final EasyStatusView statusView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleDw;

  private ActivitySharedFilesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull EasyStatusView statusView, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, typed as RelativeLayout rather than View so
    // callers can use its layout-specific API.
    return rootView;
  }

  @NonNull
  public static ActivitySharedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is passed it only shapes the root's layout params, because attachToRoot is
    // false. The explicit addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_shared_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedFilesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The ids come from several R classes, but each lookup behaves the same way: a null result
    // breaks out with id set, and success continues to the next view. If iv_menu and rv_list are
    // both missing, only iv_menu is reported.
    missingId: {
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

      id = com.cn.talrovo.chinafree.yyjc.R.id.statusView;
      EasyStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException after all
      // lookups have passed.
      return new ActivitySharedFilesBinding((RelativeLayout) rootView, ivMenu, rvList, srfLayout,
          statusView, titleToolbar, tvTitleDw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs an id that the tree's resources know, and that holds here because the
    // id came from an R class the layout uses.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
