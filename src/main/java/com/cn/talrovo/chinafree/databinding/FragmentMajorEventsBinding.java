/*
 * Gives typed access to the fragment_major_events layout, a LinearLayout root with a toolbar, an
 * ImageView, a SlidingTabLayout and a ViewPager. The inflate overloads build the tree without
 * letting the inflater attach it, optionally add it to a parent, then hand the root to bind. bind
 * resolves the four children by id in declaration order and throws for the first absent one, so a
 * returned binding never holds a null field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMajorEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppSwitch;

  @NonNull
  public final SlidingTabLayout tabLayoutSlidingWarn;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final ViewPager vpContentList;

  /**
   * Called only from bind once each child has been found.
   */
  private FragmentMajorEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppSwitch, @NonNull SlidingTabLayout tabLayoutSlidingWarn,
      @NonNull Toolbar titleToolbar, @NonNull ViewPager vpContentList) {
    this.rootView = rootView;
    this.ivAppSwitch = ivAppSwitch;
    this.tabLayoutSlidingWarn = tabLayoutSlidingWarn;
    this.titleToolbar = titleToolbar;
    this.vpContentList = vpContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajorEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajorEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself; the parent, if any, is still used
    // to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_major_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajorEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_app_switch;
      ImageView ivAppSwitch = (ImageView) rootView.findViewById(id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      // The cast assumes the view with this id is a SlidingTabLayout; any other view type fails
      // with ClassCastException, not the missing-view error.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn;
      SlidingTabLayout tabLayoutSlidingWarn = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayoutSlidingWarn == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list;
      ViewPager vpContentList = (ViewPager) rootView.findViewById(id);
      if (vpContentList == null) {
        break missingId;
      }

      return new FragmentMajorEventsBinding((LinearLayout) rootView, ivAppSwitch,
          tabLayoutSlidingWarn, titleToolbar, vpContentList);
    }
    // For example, if vp_content_list is the only missing view, id still holds its value from the
    // last lookup and the message names vp_content_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
