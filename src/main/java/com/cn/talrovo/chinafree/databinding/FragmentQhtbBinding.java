/*
 * Inflates the fragment_qhtb layout, or wraps a view already inflated from it, and finds its tab
 * strip, toolbar and pager once so callers reach them through final fields. Both inflate overloads
 * end in bind, the only caller of the private constructor, so each instance holds a LinearLayout
 * root and three non-null children.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentQhtbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutSlidingWarn;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final ViewPager vpContentList;

  private FragmentQhtbBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayoutSlidingWarn, @NonNull Toolbar titleToolbar,
      @NonNull ViewPager vpContentList) {
    this.rootView = rootView;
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
  public static FragmentQhtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQhtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_qhtb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQhtbBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if it is missing.
    int id;
    // Each null lookup breaks to the throw below with id still set to that view, so only the first
    // missing one is named. For example, with the tab strip found and no toolbar, the message
    // names title_toolbar and vp_content_list is never looked up.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn;
      SlidingTabLayout tabLayoutSlidingWarn = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn);
      if (tabLayoutSlidingWarn == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(com.galsafen.imlibrary.R.id.title_toolbar);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list;
      ViewPager vpContentList = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list);
      if (vpContentList == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new FragmentQhtbBinding((LinearLayout) rootView, tabLayoutSlidingWarn, titleToolbar,
          vpContentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
