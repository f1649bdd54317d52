/*
 * Wraps the item_jcj_zd_jq_list layout so its child views can be reached as typed fields. Either
 * inflate method builds the view tree from the layout resource and passes its root to bind. bind
 * looks up eleven child views by id under that root and hands them to the private constructor,
 * which stores them in public final fields. The root, a RadiusRelativeLayout, is returned by
 * getRoot. bind throws if any lookup fails, so once an instance exists every field refers to a
 * real view in the same tree.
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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemJcjZdJqListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the concrete RadiusRelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivAjlx;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTips;

  @NonNull
  public final RadiusTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadiusTextView tvType;

  @NonNull
  public final RadiusTextView tvXydj;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each field is assigned once here and never changes.
   */
  private ItemJcjZdJqListBinding(@NonNull RadiusRelativeLayout rootView, @NonNull ImageView ivAjlx,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAddress, @NonNull TextView tvDescribe,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelTips, @NonNull RadiusTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RadiusTextView tvType,
      @NonNull RadiusTextView tvXydj) {
    this.rootView = rootView;
    this.ivAjlx = ivAjlx;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
    this.tvDescribe = tvDescribe;
    this.tvLevel = tvLevel;
    this.tvLevelTips = tvLevelTips;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvXydj = tvXydj;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJcjZdJqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJcjZdJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns the
    // layout's own root and not the parent. The parent is still passed so the root's layout params
    // are built for that parent's type.
    View root = inflater.inflate(R.layout.item_jcj_zd_jq_list, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJcjZdJqListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each break leaves this labeled block at the first absent view, in the order listed. For
    // example, if iv_ajlx is found but ll_title is not, id is R.id.ll_title and none of the later
    // lookups run.
    missingId: {
      id = R.id.iv_ajlx;
      ImageView ivAjlx = rootView.findViewById(id);
      if (ivAjlx == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Ids come from several R classes, this module's and imported ones. Each must match an id
      // inside the inflated tree, or findViewById returns null and bind fails.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_tips;
      TextView tvLevelTips = rootView.findViewById(id);
      if (tvLevelTips == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_status;
      RadiusTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_type;
      RadiusTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_xydj;
      RadiusTextView tvXydj = rootView.findViewById(id);
      if (tvXydj == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root view is not a RadiusRelativeLayout.
      return new ItemJcjZdJqListBinding((RadiusRelativeLayout) rootView, ivAjlx, llTitle, tvAddress,
          tvDescribe, tvLevel, tvLevelTips, tvStatus, tvTime, tvTitle, tvType, tvXydj);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
