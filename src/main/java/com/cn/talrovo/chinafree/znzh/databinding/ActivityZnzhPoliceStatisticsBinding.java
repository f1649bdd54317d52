/*
 * Binds the activity_znzh_police_statistics layout, which holds a SlidingTabLayout and a
 * NoScrollViewPager under a LinearLayout root. The views are found by the same ids as in the duty
 * screen's binding, stl_tab and viewPager1, but each binding sees only the tree it was given. bind
 * throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;
import com.cn.talrovo.chinafree.znzh.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityZnzhPoliceStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityZnzhPoliceStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlTab, @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.stlTab = stlTab;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZnzhPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZnzhPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_znzh_police_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZnzhPoliceStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Both lookups run on the root passed in, so binding the root of another layout that happens
    // to carry these ids and a LinearLayout root would succeed as well.
    missingId: {
      id = R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      return new ActivityZnzhPoliceStatisticsBinding((LinearLayout) rootView, stlTab, viewPager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
