/*
 * Binds fourteen required child views of the fragment_jcj_zd_tj layout to public final fields:
 * mostly LinearLayouts and TextViews, plus a RecyclerView, an ImageView and two RelativeLayouts.
 * inflate creates the view tree detached, optionally adds it to a parent, and delegates to bind.
 * bind walks the ids in a fixed order and either builds the instance or throws at the first one
 * missing. Nothing here changes the views themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentJcjZdTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBack and tvTitle use ids from the same R class as their counterparts in
   * FragmentJcjTjBinding. Any layout sharing that header must keep those ids.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llWarnClz;

  @NonNull
  public final LinearLayout llWarnQb;

  @NonNull
  public final LinearLayout llWarnYcz;

  @NonNull
  public final LinearLayout llWarnYja;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeaderHome;

  /**
   * Uses the same rv_list id as rvList in FragmentJcjZdJqListBinding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvJqClz;

  @NonNull
  public final TextView tvJqYcz;

  @NonNull
  public final TextView tvJqYja;

  @NonNull
  public final TextView tvJqZs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. Every argument has been checked for null
   * before this runs.
   */
  private FragmentJcjZdTjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llWarnClz, @NonNull LinearLayout llWarnQb,
      @NonNull LinearLayout llWarnYcz, @NonNull LinearLayout llWarnYja,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlHeaderHome,
      @NonNull RecyclerView rvList, @NonNull TextView tvJqClz, @NonNull TextView tvJqYcz,
      @NonNull TextView tvJqYja, @NonNull TextView tvJqZs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.llWarnClz = llWarnClz;
    this.llWarnQb = llWarnQb;
    this.llWarnYcz = llWarnYcz;
    this.llWarnYja = llWarnYja;
    this.rlHeader = rlHeader;
    this.rlHeaderHome = rlHeaderHome;
    this.rvList = rvList;
    this.tvJqClz = tvJqClz;
    this.tvJqYcz = tvJqYcz;
    this.tvJqYja = tvJqYja;
    this.tvJqZs = tvJqZs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJcjZdTjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJcjZdTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jcj_zd_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJcjZdTjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      // The four llWarn lookups and the four tvJq lookups use the app's own R ids, unlike the
      // header views, whose ids come from other R classes.
      id = R.id.ll_warn_clz;
      LinearLayout llWarnClz = rootView.findViewById(R.id.ll_warn_clz);
      if (llWarnClz == null) {
        break missingId;
      }

      id = R.id.ll_warn_qb;
      LinearLayout llWarnQb = rootView.findViewById(R.id.ll_warn_qb);
      if (llWarnQb == null) {
        break missingId;
      }

      id = R.id.ll_warn_ycz;
      LinearLayout llWarnYcz = rootView.findViewById(R.id.ll_warn_ycz);
      if (llWarnYcz == null) {
        break missingId;
      }

      id = R.id.ll_warn_yja;
      LinearLayout llWarnYja = rootView.findViewById(R.id.ll_warn_yja);
      if (llWarnYja == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rl_header;
      // rl_header and rl_header_home are distinct ids, and each is checked on its own, so the
      // layout must contain both.
      RelativeLayout rlHeader = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_header_home;
      RelativeLayout rlHeaderHome = rootView.findViewById(R.id.rl_header_home);
      if (rlHeaderHome == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(com.galsafen.imlibrary.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_jq_clz;
      TextView tvJqClz = rootView.findViewById(R.id.tv_jq_clz);
      if (tvJqClz == null) {
        break missingId;
      }

      id = R.id.tv_jq_ycz;
      TextView tvJqYcz = rootView.findViewById(R.id.tv_jq_ycz);
      if (tvJqYcz == null) {
        break missingId;
      }

      id = R.id.tv_jq_yja;
      TextView tvJqYja = rootView.findViewById(R.id.tv_jq_yja);
      if (tvJqYja == null) {
        break missingId;
      }

      id = R.id.tv_jq_zs;
      TextView tvJqZs = rootView.findViewById(R.id.tv_jq_zs);
      if (tvJqZs == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even after every lookup has succeeded.
      return new FragmentJcjZdTjBinding((LinearLayout) rootView, ivBack, llEmpty, llWarnClz,
          llWarnQb, llWarnYcz, llWarnYja, rlHeader, rlHeaderHome, rvList, tvJqClz, tvJqYcz,
          tvJqYja, tvJqZs, tvTitle);
    }
    // id holds the first lookup that returned null. Later views are never checked, so only one
    // missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
