/*
 * Wraps layout pop_landscape_plotting_map_bh_zzll_layout, whose root is a LinearLayout. The root
 * holds a close ImageView, a RecyclerView, a RadiusTextView submit and a tips TextView. inflate
 * builds the tree and calls bind, which resolves the four children in order using ids from two
 * other R classes. bind throws a NullPointerException for the first child it cannot find. The root
 * doubles as rlPopRoot, so code using this binding must treat that field as a LinearLayout, not a
 * RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapBhZzllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Despite the rl prefix, this is the LinearLayout root, the same instance getRoot() returns.
   */
  @NonNull
  public final LinearLayout rlPopRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView tvTips;

  private PopLandscapePlottingMapBhZzllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout rlPopRoot,
      @NonNull RecyclerView rvList, @NonNull RadiusTextView submit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlPopRoot = rlPopRoot;
    this.rvList = rvList;
    this.submit = submit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapBhZzllLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapBhZzllLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, and parent only provides
    // layout params. Manual attachment follows, and when attachToParent is true a null parent
    // would fail on addView.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_bh_zzll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapBhZzllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the break path can report exactly which one
    // came back null.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      LinearLayout rlPopRoot = (LinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // submit and tv_tips resolve through com.cn.talrovo.chinafree.yyjc.R, not this module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Looked up last. When both submit and tv_tips are absent, only submit is named, because the
      // first failure ends the block.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopLandscapePlottingMapBhZzllLayoutBinding((LinearLayout) rootView, ivClose,
          rlPopRoot, rvList, submit, tvTips);
    }
    // Translates the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
