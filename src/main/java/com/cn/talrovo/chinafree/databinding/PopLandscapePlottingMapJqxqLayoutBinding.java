/*
 * Wraps layout pop_landscape_plotting_map_jqxq_layout. Its RelativeLayout root holds two
 * ImageViews, a LinearLayout container and four TextViews, all exposed as non-null fields. inflate
 * creates the tree and hands it to bind. bind resolves the seven children in a fixed order, using
 * ids drawn from four different R classes. It stops at the first id that findViewById cannot
 * resolve and reports it in a NullPointerException. Because the ids live in several R classes,
 * renaming or moving an id in any of those modules can make bind fail at runtime for this layout.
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

import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapJqxqLayoutBinding implements ViewBinding {
  /**
   * The same instance as rlPopRoot, since bind passes the root to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAjlx;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAjlx;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopLandscapePlottingMapJqxqLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull ImageView ivAjlx, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlPopRoot, @NonNull TextView tvAddress, @NonNull TextView tvAjlx,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.ivAjlx = ivAjlx;
    this.llContent = llContent;
    this.rlPopRoot = rlPopRoot;
    this.tvAddress = tvAddress;
    this.tvAjlx = tvAjlx;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapJqxqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapJqxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call yields the layout root itself. parent, if given,
    // only sets the root's layout params.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_jqxq_layout, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapJqxqLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: close, iv_ajlx, ll_content, tv_address, tv_ajlx, tv_content,
    // tv_title. id always holds the current one, so if tv_content and tv_title are both absent the
    // error names tv_content.
    missingId: {
      // close and iv_ajlx use this module's R, while ll_content uses the yyjc module's R.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_ajlx;
      ImageView ivAjlx = rootView.findViewById(id);
      if (ivAjlx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Obtained by casting the root, which throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      // tv_address is the only id drawn from com.galsafen.im_middleware.R.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ajlx;
      TextView tvAjlx = rootView.findViewById(id);
      if (tvAjlx == null) {
        break missingId;
      }

      // tv_content and tv_title are taken from com.galsafen.imlibrary.R.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopLandscapePlottingMapJqxqLayoutBinding((RelativeLayout) rootView, close, ivAjlx,
          llContent, rlPopRoot, tvAddress, tvAjlx, tvContent, tvTitle);
    }
    // Only reachable via break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
