/*
 * Binds the activity_znzh_duty layout, exposing a SlidingTabLayout and a NoScrollViewPager beside
 * the LinearLayout root. Both inflate overloads end in bind, which checks stl_tab first and
 * viewPager1 second. The first view that is missing stops the lookup, and its resource name goes
 * into the thrown NullPointerException.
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

public final class ActivityZnzhDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityZnzhDutyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityZnzhDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZnzhDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_znzh_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZnzhDutyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookup order decides which id is reported: if both views are missing, only stl_tab appears
    // in the message, because the block exits at the first failure.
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

      // The root must be a LinearLayout for this cast to succeed; the two views that were found
      // are stored as final public fields.
      return new ActivityZnzhDutyBinding((LinearLayout) rootView, stlTab, viewPager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
