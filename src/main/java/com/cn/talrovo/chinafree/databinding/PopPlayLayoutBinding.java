/*
 * Holds typed references to the views of the pop_play_layout resource: four ImageViews, a
 * DragProgress bar and three TextViews under a LinearLayout root. Both inflate overloads end in
 * bind, and callers may also call bind directly on a root that is already inflated. bind looks up
 * each required child in a fixed order. It either builds the holder or throws, naming the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.DragProgress;

public final class PopPlayLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; every public view field was found by
   * searching under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final DragProgress progressBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  private PopPlayLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPrevious,
      @NonNull DragProgress progressBar, @NonNull TextView tvCurrent, @NonNull TextView tvLength,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.progressBar = progressBar;
    this.tvCurrent = tvCurrent;
    this.tvLength = tvLength;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it never attaches the view itself; parent only supplies
    // layout params, and this method adds the root when asked. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlayLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break the code below the block
    // can name exactly the view that was absent.
    int id;
    missingId: {
      // This id and several later ones come from resource classes of other packages rather than
      // this module's R; the layout must still contain views with these ids or bind throws.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.progress_bar;
      DragProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new PopPlayLayoutBinding((LinearLayout) rootView, ivClose, ivNext, ivPlay, ivPrevious,
          progressBar, tvCurrent, tvLength, tvName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
