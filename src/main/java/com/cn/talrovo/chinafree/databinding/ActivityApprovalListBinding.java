/*
 * Binds the activity_approval_list layout, whose top element is a RelativeLayout holding a sliding
 * tab strip, a toolbar, a text view and a NoScrollViewPager. Both inflate overloads funnel into
 * bind, which checks each required child in turn. bind either returns a fully populated binding or
 * throws before any instance exists.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityApprovalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleDw;

  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityApprovalListBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout tabLayoutSliding, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitleDw, @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, parent must be non-null. The inflater is told not to attach, so the view is
    // added exactly once, by addView.
    View root = inflater.inflate(R.layout.activity_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalListBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: the first null result breaks out with id
    // set to that view's ID.
    missingId: {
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

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, which matches the type getRoot
      // returns.
      return new ActivityApprovalListBinding((RelativeLayout) rootView, tabLayoutSliding,
          titleToolbar, tvTitleDw, viewPager1);
    }
    // Reached only through a break, so id always names a view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
