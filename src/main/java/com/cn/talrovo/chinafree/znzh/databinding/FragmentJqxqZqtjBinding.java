/*
 * Collects the three views of the fragment_jqxq_zqtj layout, a RecyclerView, a SlidingTabLayout
 * and a MyViewPager, under their LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks the views up in a fixed order and stops at the first one
 * absent. The holder is created only when all three are found.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;
import com.cn.talrovo.chinafree.znzh.widget.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentJqxqZqtjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final MyViewPager vpContent;

  private FragmentJqxqZqtjBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SlidingTabLayout stlTab, @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stlTab = stlTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the root typed as LinearLayout instead of View.
    return rootView;
  }

  @NonNull
  public static FragmentJqxqZqtjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJqxqZqtjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView call below performs any attaching,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jqxq_zqtj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJqxqZqtjBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Lookups run as rv_list, stl_tab, vp_content. Because id is overwritten before each one,
      // the error below names the first view in that order that is missing. For example, if both
      // stl_tab and vp_content are absent, only stl_tab is reported.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      MyViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentJqxqZqtjBinding((LinearLayout) rootView, rvList, stlTab, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
