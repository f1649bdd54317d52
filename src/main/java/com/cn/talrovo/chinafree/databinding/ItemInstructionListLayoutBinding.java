/*
 * Binds item_instruction_list_layout, which has a LinearLayout root, one TextView and two
 * RadiusTextViews. The inflate overloads create the views and pass the root to bind. bind finds
 * each child by id in declaration order, throws for the first one absent, and otherwise fills the
 * private constructor. The result is an immutable set of references that the caller uses to set
 * text and state on the row.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemInstructionListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  /**
   * Both status views are declared as RadiusTextView. The layout elements with these ids must be
   * that class or a subclass, or bind's typed assignments throw ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvStatusSignFor;

  @NonNull
  public final RadiusTextView tvStatusSigned;

  private ItemInstructionListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInfo, @NonNull RadiusTextView tvStatusSignFor,
      @NonNull RadiusTextView tvStatusSigned) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvStatusSignFor = tvStatusSignFor;
    this.tvStatusSigned = tvStatusSigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false, so root is the layout's
    // own top view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_instruction_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_sign_for;
      RadiusTextView tvStatusSignFor = rootView.findViewById(id);
      if (tvStatusSignFor == null) {
        break missingId;
      }

      id = R.id.tv_status_signed;
      RadiusTextView tvStatusSigned = rootView.findViewById(id);
      if (tvStatusSigned == null) {
        break missingId;
      }

      return new ItemInstructionListLayoutBinding((LinearLayout) rootView, tvInfo, tvStatusSignFor,
          tvStatusSigned);
    }
    // For example, if tv_info resolves but tv_status_sign_for does not, tv_status_signed is never
    // looked up and the message names tv_status_sign_for's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
