/*
 * Binds the activity_case_details layout, resolving seven required children under a LinearLayout
 * root: two text views, three layouts, a ViewPager2 and the toolbar. inflate creates the tree from
 * the layout resource and hands it to bind. bind checks each child in declaration order and either
 * constructs the binding or throws for the first one absent. The fields are final, so each binding
 * refers to one view tree for its lifetime.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;

public final class ActivityCaseDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView base;

  public final LinearLayout layoutIndicator;

  public final RelativeLayout layoutIndicators;

  public final RelativeLayout layoutTodo;

  /**
   * bind casts the element with the yyjc rvList ID to ViewPager2, so that element must be a
   * ViewPager2 or the cast throws ClassCastException.
   */
  public final ViewPager2 rvList;

  public final Toolbar titleToolbar;

  public final TextView tvTOdo;

  private ActivityCaseDetailsBinding(LinearLayout rootView, TextView base,
      LinearLayout layoutIndicator, RelativeLayout layoutIndicators, RelativeLayout layoutTodo,
      ViewPager2 rvList, Toolbar titleToolbar, TextView tvTOdo) {
    this.rootView = rootView;
    this.base = base;
    this.layoutIndicator = layoutIndicator;
    this.layoutIndicators = layoutIndicators;
    this.layoutTodo = layoutTodo;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvTOdo = tvTOdo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCaseDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCaseDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only lends layout parameters; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_case_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCaseDetailsBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id holds its resource ID.
    int id;
    missingId: {
      // base, layoutTodo and tvTOdo use IDs from the app's own R. The other views use IDs from
      // com.cn.talrovo.chinafree.yyjc.R or com.galsafen.imlibrary.R.
      id = R.id.base;
      // A null result ends the block at once and skips all later lookups; an element of the wrong
      // type instead throws ClassCastException from the cast.
      TextView base = (TextView) rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_indicator;
      LinearLayout layoutIndicator = (LinearLayout) rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_indicators;
      RelativeLayout layoutIndicators = (RelativeLayout) rootView.findViewById(id);
      if (layoutIndicators == null) {
        break missingId;
      }

      id = R.id.layoutTodo;
      RelativeLayout layoutTodo = (RelativeLayout) rootView.findViewById(id);
      if (layoutTodo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rvList;
      ViewPager2 rvList = (ViewPager2) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvTOdo;
      TextView tvTOdo = (TextView) rootView.findViewById(id);
      if (tvTOdo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Arguments must follow the constructor's
      // order, and a swap between same-typed views such as layoutIndicators and layoutTodo would
      // still compile.
      return new ActivityCaseDetailsBinding((LinearLayout) rootView, base, layoutIndicator,
          layoutIndicators, layoutTodo, rvList, titleToolbar, tvTOdo);
    }
    // If base and both indicator layouts exist but layoutTodo does not, id still holds
    // R.id.layoutTodo, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
