/*
 * Binds the _xpopup_play_layout tree to fields: four ImageViews, a DragProgress from the app's
 * widget package and three TextViews, under a LinearLayout root. inflate creates the views,
 * optionally attaches them, and passes the root to bind. bind checks the eight IDs in declared
 * order and constructs the binding only when all of them exist. The instance caches references
 * only, so reading a field does no further search.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;
import com.cn.talrovo.chinafree.znzh.widget.DragProgress;

public final class XpopupPlayLayoutBinding implements ViewBinding {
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

  /**
   * Typed as DragProgress, so the progress_bar element in the layout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragProgress progressBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  /**
   * Private. bind is the only caller and supplies each view after its null check.
   */
  private XpopupPlayLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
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
  public static XpopupPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated layout, not the parent, is what gets bound.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout._xpopup_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPlayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if only iv_play is missing, iv_close and iv_next are found, the third lookup
    // breaks out with id equal to R.id.iv_play, and the five remaining IDs are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DragProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // At this point all eight locals are non-null, which matches the @NonNull markers on the
      // fields.
      return new XpopupPlayLayoutBinding((LinearLayout) rootView, ivClose, ivNext, ivPlay,
          ivPrevious, progressBar, tvCurrent, tvLength, tvName);
    }
    // id still holds the failed lookup because nothing is assigned to it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
