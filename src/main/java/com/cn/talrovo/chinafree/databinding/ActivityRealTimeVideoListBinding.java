/*
 * Inflates the activity_real_time_video_list layout and binds eight required child views to final
 * public fields beside the LinearLayout root, among them a search field, a refreshable list, a tab
 * strip and a view pager. inflate passes the new tree to bind, which resolves the views one by one
 * and throws on the first missing id, so every field of a returned instance is non-null. Each id
 * comes from the R class named at its lookup, while the layout itself comes from the package's own
 * R.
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
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRealTimeVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager1;

  /**
   * Parameters are positional; bind passes them in the same order in which the fields are
   * declared.
   */
  private ActivityRealTimeVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenu, @NonNull RadiusEditText retSearch, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull SlidingTabLayout tabLayoutSliding,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.retSearch = retSearch;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityRealTimeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only for layout params at inflation. Attaching is left to
    // addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_real_time_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Views are checked in this order. For example, if both ret_search and tv_title are absent,
      // the break happens at ret_search and only that id is reported.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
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

      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding;
      SlidingTabLayout tabLayoutSliding = rootView.findViewById(id);
      if (tabLayoutSliding == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // Requires a LinearLayout as the layout's top view; otherwise the cast throws
      // ClassCastException.
      return new ActivityRealTimeVideoListBinding((LinearLayout) rootView, ivMenu, retSearch,
          rvList, srfLayout, tabLayoutSliding, titleToolbar, tvTitle, viewPager1);
    }
    // id holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
