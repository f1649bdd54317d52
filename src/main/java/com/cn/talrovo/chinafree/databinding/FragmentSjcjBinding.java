/*
 * Binds the fragment_sjcj layout, holding a header RelativeLayout, back and help images, a title
 * TextView, a ViewPager2, a bottom navigation bar and a second LinearLayout, each found once and
 * kept in a final field. inflate turns the layout into a view tree and passes it to bind. bind
 * looks up all seven children and either builds the binding or throws, naming the first one
 * missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentSjcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bnvBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llBottomNavigation;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentSjcjBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bnvBar, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llBottomNavigation, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.bnvBar = bnvBar;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llBottomNavigation = llBottomNavigation;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  /**
   * Returns the LinearLayout the binding was built on, which is the view a caller adds to a
   * container when it inflated without a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSjcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSjcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sjcj, parent, false);
    // Adding the root here rather than through inflate keeps root as the returned view. parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSjcjBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if it is missing.
    int id;
    // The ids come from three R classes, but all are searched under the same rootView. A view
    // missing from the layout surfaces as the first null: for example, with no iv_help, bnvBar and
    // ivBack pass and the message names iv_help.
    missingId: {
      id = R.id.bnv_bar;
      BottomNavigationView bnvBar = rootView.findViewById(R.id.bnv_bar);
      if (bnvBar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(R.id.iv_help);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_navigation;
      LinearLayout llBottomNavigation = rootView.findViewById(R.id.ll_bottom_navigation);
      if (llBottomNavigation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentSjcjBinding((LinearLayout) rootView, bnvBar, ivBack, ivHelp,
          llBottomNavigation, rlHeader, tvTitle, vpContent);
    }
    // Reached only after a break. getResourceName gives id in package:type/entry form, which is
    // appended to the fixed message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
