/*
 * Binds the item_conversation_detail_notice layout, whose root is a LinearLayout, to typed
 * references for a radius linear layout and three text views. inflate creates the view tree and
 * hands its root to bind. bind resolves the four children in a fixed order and throws on the first
 * one it cannot find.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemConversationDetailNoticeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a LinearLayout because of the cast in the
   * constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusLinearLayout rllNotice;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemConversationDetailNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusLinearLayout rllNotice, @NonNull TextView tvLx, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rllNotice = rllNotice;
    this.tvLx = tvLx;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and its root layout attributes are not turned into
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here. When attachToParent is true the root is added manually, which needs a
    // non-null parent and keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.item_conversation_detail_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationDetailNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup. If rll_notice and tv_lx exist but tv_name does not, id
      // is left at tv_name and tv_time is never looked up.
      id = R.id.rll_notice;
      RadiusLinearLayout rllNotice = rootView.findViewById(id);
      if (rllNotice == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemConversationDetailNoticeBinding((LinearLayout) rootView, rllNotice, tvLx,
          tvName, tvTime);
    }
    // Converts the last attempted ID into its resource name and throws NullPointerException with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
