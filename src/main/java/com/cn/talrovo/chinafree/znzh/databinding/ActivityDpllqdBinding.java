/*
 * View binding for the activity_dpllqd layout: a SlidingTabLayout and a NoScrollViewPager under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves both
 * children by ID and throws a NullPointerException naming whichever ID is missing first.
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

public final class ActivityDpllqdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityDpllqdBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout stlTab,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.stlTab = stlTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpllqdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpllqdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the returned root is the layout itself; addView then
    // attaches it when requested, and parent must not be null then.
    View root = inflater.inflate(R.layout.activity_dpllqd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpllqdBinding bind(@NonNull View rootView) {
    int id;
    // If stl_tab is absent, vp_content is never searched and the error names stl_tab.
    missingId: {
      id = R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityDpllqdBinding((LinearLayout) rootView, stlTab, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
