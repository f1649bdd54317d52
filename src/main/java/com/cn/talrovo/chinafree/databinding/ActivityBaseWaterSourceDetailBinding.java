/*
 * Wraps a view tree inflated from activity_base_water_source_detail, exposing its LinearLayout
 * root and five required children as final fields. Both inflate overloads end in bind, which finds
 * each child by ID in a fixed order. bind then either builds the instance through the private
 * constructor or throws for the first child it cannot find. Nothing else is stored, so a binding
 * refers to one view tree for its whole lifetime.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoClickLinearLayout;

public final class ActivityBaseWaterSourceDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flParamContainer;

  /**
   * Typed as TextView, so the element carrying the yyjc iv_menu ID in this layout must be a
   * TextView, or bind fails with ClassCastException at the cast.
   */
  public final TextView ivMenu;

  public final NoClickLinearLayout llDetailContainer;

  public final Toolbar titleToolbar;

  public final TextView tvTitleDw;

  private ActivityBaseWaterSourceDetailBinding(LinearLayout rootView,
      FrameLayout flParamContainer, TextView ivMenu, NoClickLinearLayout llDetailContainer,
      Toolbar titleToolbar, TextView tvTitleDw) {
    this.rootView = rootView;
    this.flParamContainer = flParamContainer;
    this.ivMenu = ivMenu;
    this.llDetailContainer = llDetailContainer;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseWaterSourceDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout parameters from a container,
    // so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  public static ActivityBaseWaterSourceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies layout parameters. Attaching
    // happens by hand on the next line, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_base_water_source_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseWaterSourceDetailBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id holds its resource ID.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.flParamContainer;
      FrameLayout flParamContainer = (FrameLayout) rootView.findViewById(id);
      if (flParamContainer == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      TextView ivMenu = (TextView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.llDetailContainer;
      NoClickLinearLayout llDetailContainer = (NoClickLinearLayout) rootView.findViewById(id);
      if (llDetailContainer == null) {
        break missingId;
      }

      // title_toolbar uses the ID from com.galsafen.imlibrary.R. The layout must use that same ID for
      // the lookup to succeed.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = (TextView) rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the layout's top element must be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivityBaseWaterSourceDetailBinding((LinearLayout) rootView, flParamContainer,
          ivMenu, llDetailContainer, titleToolbar, tvTitleDw);
    }
    // If flParamContainer and iv_menu are found but llDetailContainer is not, id still holds
    // llDetailContainer's ID and the message names that resource; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
