/*
 * Binds a conversation page made of a sliding tab strip above a ViewPager, under a LinearLayout
 * root. inflate creates the tree and calls bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one absent; otherwise it wraps them with the cast root.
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

public final class FragmentYyjcConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same tabLayout_sliding_warn id as the warn binding, so this layout must declare the
   * tab strip under that id.
   */
  @NonNull
  public final SlidingTabLayout tabLayoutSlidingWarn;

  @NonNull
  public final ViewPager vpContentList;

  private FragmentYyjcConversationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentYyjcConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is left to addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yyjc_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab strip is checked before the pager, so if both are absent the error names the tab
      // strip's id.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn;
      SlidingTabLayout tabLayoutSlidingWarn = rootView.findViewById(id);
      if (tabLayoutSlidingWarn == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list;
      ViewPager vpContentList = rootView.findViewById(id);
      if (vpContentList == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentYyjcConversationBinding((LinearLayout) rootView, tabLayoutSlidingWarn,
          vpContentList);
    }
    // Converts the int id held at the time of the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
