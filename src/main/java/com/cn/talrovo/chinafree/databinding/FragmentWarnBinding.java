/*
 * Holds typed references to the warn screen's views: an app switch image, a sliding tab strip, a
 * toolbar with a title, and a ViewPager for content. The inflate overloads create the tree and
 * delegate to bind. bind resolves the five children by id in order, stops at the first one that is
 * absent with a NullPointerException naming it, and requires the root to be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.talrovo.chinafree.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppSwitch;

  /**
   * Only referenced here; the ViewPager is not paired with this tab strip in this class.
   */
  @NonNull
  public final SlidingTabLayout tabLayoutSlidingWarn;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContentList;

  private FragmentWarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppSwitch,
      @NonNull SlidingTabLayout tabLayoutSlidingWarn, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle, @NonNull ViewPager vpContentList) {
    this.rootView = rootView;
    this.ivAppSwitch = ivAppSwitch;
    this.tabLayoutSlidingWarn = tabLayoutSlidingWarn;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.vpContentList = vpContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarnBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break leaves the failing id for the
    // message after the block.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_app_switch;
      ImageView ivAppSwitch = rootView.findViewById(id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tabLayout_sliding_warn;
      SlidingTabLayout tabLayoutSlidingWarn = rootView.findViewById(id);
      if (tabLayoutSlidingWarn == null) {
        break missingId;
      }

      // The toolbar and title ids are read from a different R class than the other ids, and the
      // layout must use those exact ids for the lookups to succeed.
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

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content_list;
      ViewPager vpContentList = rootView.findViewById(id);
      if (vpContentList == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // raise a ClassCastException.
      return new FragmentWarnBinding((LinearLayout) rootView, ivAppSwitch, tabLayoutSlidingWarn,
          titleToolbar, tvTitle, vpContentList);
    }
    // getResourceName turns the int id back into its package:id/entry name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
