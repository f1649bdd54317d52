/*
 * Binds the views of item_approval_list, a ConstraintLayout root with an icon, a source label and
 * three text views, to typed fields. inflate creates the layout and passes the root to bind, which
 * can also be called on a root inflated elsewhere. The ids come from three R classes: this
 * module's, com.cn.talrovo.chinafree.yyjc's and com.talrovo.pnas's. Each is searched within the
 * given root, and the binding is built only if all five are found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemApprovalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView rtvIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as RadiusTextView even though its name suggests a plain text view, so the view with this
   * id in the layout must be that class.
   */
  @NonNull
  public final RadiusTextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemApprovalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView rtvIcon, @NonNull TextView tvContent,
      @NonNull RadiusTextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvIcon = rtvIcon;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rtvIcon;
      RadiusTextView rtvIcon = rootView.findViewById(id);
      if (rtvIcon == null) {
        break missingId;
      }

      // Although this id comes from the yyjc R class, the lookup still searches only within this
      // root.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvSource;
      RadiusTextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every view has been found. Any other root
      // type throws ClassCastException at this point.
      return new ItemApprovalListBinding((ConstraintLayout) rootView, rtvIcon, tvContent, tvSource,
          tvTime, tvTitle);
    }
    // id holds the id whose lookup returned null, so the exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
