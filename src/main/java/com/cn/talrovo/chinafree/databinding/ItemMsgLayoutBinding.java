/*
 * Gives typed access to the views of the item_msg_layout layout. Both inflate methods end in bind,
 * which looks up eight children by id and also keeps the root under a second field. If a child is
 * missing, bind throws with its resource name. If the root is not a RadiusRelativeLayout, the cast
 * in bind throws.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Declared as RadiusTextView, so the view with id iv_icon in the layout must be of that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadiusTextView ivIcon;

  @NonNull
  public final ImageView ivSz;

  @NonNull
  public final RelativeLayout rlMsg;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself.
   */
  @NonNull
  public final RadiusRelativeLayout rlMsgItem;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  private ItemMsgLayoutBinding(@NonNull RadiusRelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull RadiusTextView ivIcon, @NonNull ImageView ivSz, @NonNull RelativeLayout rlMsg,
      @NonNull RadiusRelativeLayout rlMsgItem, @NonNull TextView tvBadge, @NonNull TextView tvDate,
      @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivIcon = ivIcon;
    this.ivSz = ivSz;
    this.rlMsg = rlMsg;
    this.rlMsgItem = rlMsgItem;
    this.tvBadge = tvBadge;
    this.tvDate = tvDate;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false keeps the return
    // value the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_msg_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // Before each lookup id is set to the id being searched for, so a break leaves it naming the
    // view that was not found. The checks run in the order written, so only the first missing one
    // is reported.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RadiusTextView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sz;
      ImageView ivSz = rootView.findViewById(id);
      if (ivSz == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      // This needs no lookup or null check, so id keeps its last value. The cast throws
      // ClassCastException before the remaining lookups if the root is of another class.
      RadiusRelativeLayout rlMsgItem = (RadiusRelativeLayout) rootView;

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rlMsgItem are passed the same object under two names.
      return new ItemMsgLayoutBinding((RadiusRelativeLayout) rootView, ivHeader, ivIcon, ivSz,
          rlMsg, rlMsgItem, tvBadge, tvDate, tvDescribe, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
