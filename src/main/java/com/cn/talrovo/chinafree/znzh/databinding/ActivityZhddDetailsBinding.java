/*
 * Binds the views of the activity_zhdd_details layout to typed final fields so callers avoid
 * repeated id lookups. A caller gets an instance through either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind directly on a root that is already
 * inflated. bind looks up each of the twenty-two required ids under the root in a fixed order. The
 * private constructor runs only after every lookup has succeeded, so every public field is set and
 * non-null. The root itself is exposed through getRoot.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;
import com.cn.talrovo.chinafree.znzh.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Immutable holder: every field is final and assigned once in the constructor, so the references
 * stay tied to the view tree the binding was created from.
 */
public final class ActivityZhddDetailsBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to LinearLayout; it is kept private and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusTextView rtvJycg;

  @NonNull
  public final RadiusTextView rtvZqgz;

  @NonNull
  public final RadiusTextView rtvZqtj;

  @NonNull
  public final RecyclerView rvJczs;

  @NonNull
  public final NestedScrollView ssvView;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvFzjc;

  @NonNull
  public final TextView tvJqxqDz;

  @NonNull
  public final TextView tvJqxqSj;

  @NonNull
  public final TextView tvJqxqZb;

  @NonNull
  public final TextView tvLdlq;

  @NonNull
  public final TextView tvSsll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXydj;

  @NonNull
  public final TextView tvYjyq;

  @NonNull
  public final TextView tvZbzy;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null.
   */
  private ActivityZhddDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBase, @NonNull LinearLayout layoutTool,
      @NonNull LinearLayout llContent, @NonNull RadiusTextView rtvJycg,
      @NonNull RadiusTextView rtvZqgz, @NonNull RadiusTextView rtvZqtj, @NonNull RecyclerView rvJczs,
      @NonNull NestedScrollView ssvView, @NonNull SlidingTabLayout stlTab,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvFzjc, @NonNull TextView tvJqxqDz, @NonNull TextView tvJqxqSj,
      @NonNull TextView tvJqxqZb, @NonNull TextView tvLdlq, @NonNull TextView tvSsll,
      @NonNull TextView tvTitle, @NonNull TextView tvXydj, @NonNull TextView tvYjyq,
      @NonNull TextView tvZbzy, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.layoutTool = layoutTool;
    this.llContent = llContent;
    this.rtvJycg = rtvJycg;
    this.rtvZqgz = rtvZqgz;
    this.rtvZqtj = rtvZqtj;
    this.rvJczs = rvJczs;
    this.ssvView = ssvView;
    this.stlTab = stlTab;
    this.swipeLayout = swipeLayout;
    this.titleToolbar = titleToolbar;
    this.tvFzjc = tvFzjc;
    this.tvJqxqDz = tvJqxqDz;
    this.tvJqxqSj = tvJqxqSj;
    this.tvJqxqZb = tvJqxqZb;
    this.tvLdlq = tvLdlq;
    this.tvSsll = tvSsll;
    this.tvTitle = tvTitle;
    this.tvXydj = tvXydj;
    this.tvYjyq = tvYjyq;
    this.tvZbzy = tvZbzy;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout rather than the
   * interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params derived from a parent
   * and is returned detached.
   */
  @NonNull
  public static ActivityZhddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params
    // while leaving the add to the next step, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_zhdd_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on the root, which searches the root and its descendants; either
   * all views are present or an exception is thrown, never a partly filled binding.
   */
  @NonNull
  public static ActivityZhddDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is overwritten before every lookup, so when a lookup fails and breaks out it still holds
    // the failing id; for example, if layout_base is found but layout_tool is not, the error names
    // layout_tool and the later ids are never checked.
    missingId: {
      id = R.id.layout_base;
      LinearLayout layoutBase = rootView.findViewById(id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      LinearLayout layoutTool = rootView.findViewById(id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rtv_jycg;
      RadiusTextView rtvJycg = rootView.findViewById(id);
      if (rtvJycg == null) {
        break missingId;
      }

      id = R.id.rtv_zqgz;
      RadiusTextView rtvZqgz = rootView.findViewById(id);
      if (rtvZqgz == null) {
        break missingId;
      }

      id = R.id.rtv_zqtj;
      RadiusTextView rtvZqtj = rootView.findViewById(id);
      if (rtvZqtj == null) {
        break missingId;
      }

      id = R.id.rv_jczs;
      RecyclerView rvJczs = rootView.findViewById(id);
      if (rvJczs == null) {
        break missingId;
      }

      id = R.id.ssv_view;
      NestedScrollView ssvView = rootView.findViewById(id);
      if (ssvView == null) {
        break missingId;
      }

      id = R.id.stl_tab;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_fzjc;
      TextView tvFzjc = rootView.findViewById(id);
      if (tvFzjc == null) {
        break missingId;
      }

      id = R.id.tv_jqxq_dz;
      TextView tvJqxqDz = rootView.findViewById(id);
      if (tvJqxqDz == null) {
        break missingId;
      }

      id = R.id.tv_jqxq_sj;
      TextView tvJqxqSj = rootView.findViewById(id);
      if (tvJqxqSj == null) {
        break missingId;
      }

      id = R.id.tv_jqxq_zb;
      TextView tvJqxqZb = rootView.findViewById(id);
      if (tvJqxqZb == null) {
        break missingId;
      }

      id = R.id.tv_ldlq;
      TextView tvLdlq = rootView.findViewById(id);
      if (tvLdlq == null) {
        break missingId;
      }

      id = R.id.tv_ssll;
      TextView tvSsll = rootView.findViewById(id);
      if (tvSsll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xydj;
      TextView tvXydj = rootView.findViewById(id);
      if (tvXydj == null) {
        break missingId;
      }

      id = R.id.tv_yjyq;
      TextView tvYjyq = rootView.findViewById(id);
      if (tvYjyq == null) {
        break missingId;
      }

      id = R.id.tv_zbzy;
      TextView tvZbzy = rootView.findViewById(id);
      if (tvZbzy == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; the cast requires the root passed
      // in to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityZhddDetailsBinding((LinearLayout) rootView, layoutBase, layoutTool,
          llContent, rtvJycg, rtvZqgz, rtvZqtj, rvJczs, ssvView, stlTab, swipeLayout, titleToolbar,
          tvFzjc, tvJqxqDz, tvJqxqSj, tvJqxqZb, tvLdlq, tvSsll, tvTitle, tvXydj, tvYjyq, tvZbzy,
          vpContent);
    }
    // getResourceName turns the failing integer id back into its full resource name so the message
    // is readable; the local String reuses the label's name, which Java allows because labels have
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
