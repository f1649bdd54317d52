/*
 * Binds the activity_police_statistics layout: a LinearLayout root with a toolbar, an add image, a
 * SlidingTabLayout and a NoScrollViewPager. inflate builds the tree and passes it to bind. bind
 * resolves all four children in order and throws a NullPointerException naming the first missing
 * id rather than returning a partial binding.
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

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityPoliceStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Its id comes from the yyjc R class, and the view must be a NoScrollViewPager or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityPoliceStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull SlidingTabLayout stlTab, @NonNull Toolbar titleToolbar,
      @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.stlTab = stlTab;
    this.titleToolbar = titleToolbar;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false. addView below attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_police_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoliceStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id comes from the com.talrovo.pnas R class, so the view must carry that id in the merged
      // resources.
      id = com.talrovo.pnas.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // From here on, ids come from the yyjc R class and a library R class; none of these use the
      // app's own R class.
      id = com.cn.talrovo.chinafree.yyjc.R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root fails here with
      // ClassCastException, and only after all children were found.
      return new ActivityPoliceStatisticsBinding((LinearLayout) rootView, ivAdd, stlTab,
          titleToolbar, viewPager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
