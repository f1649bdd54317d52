/*
 * Wraps the _xpopup_landscape_plotting_jszl layout in typed fields for cancel and confirm buttons
 * and seven read-only text views. The FrameLayout root is stored as rootView and as flContent.
 * inflate builds the tree and ends in bind, which casts the root first and then looks up each
 * child by id. On success it passes them, in a fixed order, to the private constructor. The object
 * holds only these references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingJszlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not a separate child; it is identical to rootView.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final TextView tvFbsj;

  @NonNull
  public final TextView tvJsdwWqs;

  @NonNull
  public final TextView tvJsdwYqs;

  @NonNull
  public final TextView tvMyDept;

  @NonNull
  public final TextView tvZlbt;

  @NonNull
  public final TextView tvZlh;

  @NonNull
  public final TextView tvZlnr;

  /**
   * Arguments follow the order bind passes them, and flContent is the same instance as rootView.
   */
  private XpopupLandscapePlottingJszlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RadiusTextView rtvCancel,
      @NonNull RadiusTextView rtvConfirm, @NonNull TextView tvFbsj, @NonNull TextView tvJsdwWqs,
      @NonNull TextView tvJsdwYqs, @NonNull TextView tvMyDept, @NonNull TextView tvZlbt,
      @NonNull TextView tvZlh, @NonNull TextView tvZlnr) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.tvFbsj = tvFbsj;
    this.tvJsdwWqs = tvJsdwWqs;
    this.tvJsdwYqs = tvJsdwYqs;
    this.tvMyDept = tvMyDept;
    this.tvZlbt = tvZlbt;
    this.tvZlh = tvZlh;
    this.tvZlnr = tvZlnr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingJszlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingJszlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is its own root and not parent.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_jszl, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingJszlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked. Every break below happens after id is set,
      // which the message step after the block relies on.
      FrameLayout flContent = (FrameLayout) rootView;

      // Lookups proceed rtv_cancel, rtv_confirm, tv_fbsj, tv_jsdw_wqs, tv_jsdw_yqs, tv_my_dept,
      // tv_zlbt, tv_zlh, tv_zlnr; the first missing id is the one reported.
      id = R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fbsj;
      TextView tvFbsj = rootView.findViewById(id);
      if (tvFbsj == null) {
        break missingId;
      }

      id = R.id.tv_jsdw_wqs;
      TextView tvJsdwWqs = rootView.findViewById(id);
      if (tvJsdwWqs == null) {
        break missingId;
      }

      id = R.id.tv_jsdw_yqs;
      TextView tvJsdwYqs = rootView.findViewById(id);
      if (tvJsdwYqs == null) {
        break missingId;
      }

      id = R.id.tv_my_dept;
      TextView tvMyDept = rootView.findViewById(id);
      if (tvMyDept == null) {
        break missingId;
      }

      id = R.id.tv_zlbt;
      TextView tvZlbt = rootView.findViewById(id);
      if (tvZlbt == null) {
        break missingId;
      }

      id = R.id.tv_zlh;
      TextView tvZlh = rootView.findViewById(id);
      if (tvZlh == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, every constructor argument is non-null.
      id = R.id.tv_zlnr;
      TextView tvZlnr = rootView.findViewById(id);
      if (tvZlnr == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView argument; it is the same object
      // already held in flContent.
      return new XpopupLandscapePlottingJszlBinding((FrameLayout) rootView, flContent, rtvCancel,
          rtvConfirm, tvFbsj, tvJsdwWqs, tvJsdwYqs, tvMyDept, tvZlbt, tvZlh, tvZlnr);
    }
    // Reached only through a break. getResourceName converts the failed id to its resource name,
    // and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
