/*
 * Binds the fragment_jcj_zd_jq layout, a LinearLayout root with a SlidingTabLayout and a ViewPager
 * under it, to typed final fields. inflate builds the tree detached and optionally adds it to a
 * parent. bind then looks up both children and returns an instance, or throws naming the first one
 * it cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentJcjZdJqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutSlidingWarn;

  @NonNull
  public final ViewPager vpContentList;

  private FragmentJcjZdJqBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayoutSlidingWarn, @NonNull ViewPager vpContentList) {
    this.rootView = rootView;
    this.tabLayoutSlidingWarn = tabLayoutSlidingWarn;
    this.vpContentList = vpContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJcjZdJqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJcjZdJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, but a non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_jcj_zd_jq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJcjZdJqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn;
      // findViewById casts its result to the declared type. A view with this id but of another
      // class therefore throws ClassCastException rather than taking the break.
      SlidingTabLayout tabLayoutSlidingWarn = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn);
      if (tabLayoutSlidingWarn == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list;
      ViewPager vpContentList = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list);
      if (vpContentList == null) {
        break missingId;
      }

      // Both child ids come from a different R class than the layout, so the XML must use exactly
      // those ids. The cast requires the layout's top element to be a LinearLayout.
      return new FragmentJcjZdJqBinding((LinearLayout) rootView, tabLayoutSlidingWarn,
          vpContentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
