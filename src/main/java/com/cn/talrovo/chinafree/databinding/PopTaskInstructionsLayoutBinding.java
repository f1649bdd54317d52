/*
 * Holds a typed reference to the single TextView of the pop_task_instructions_layout resource,
 * plus its RelativeLayout root under two names. Instances come from inflate, which inflates and
 * then binds, or from bind on an existing root; a missing child ends in a NullPointerException
 * that names its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopTaskInstructionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final TextView tvTaskInstructions;

  /**
   * rootView and rlPopRoot receive the same object from bind.
   */
  private PopTaskInstructionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPopRoot, @NonNull TextView tvTaskInstructions) {
    this.rootView = rootView;
    this.rlPopRoot = rlPopRoot;
    this.tvTaskInstructions = tvTaskInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends layout params, and the root
    // is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_task_instructions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskInstructionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlPopRoot is the root itself, not a child, so it needs no lookup and can never be the
      // reported missing view; the cast fails with ClassCastException for a root of another type.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = R.id.tv_task_instructions;
      // findViewById also checks the root itself, then its descendants; null means no view in the
      // tree carries this id.
      TextView tvTaskInstructions = rootView.findViewById(id);
      if (tvTaskInstructions == null) {
        break missingId;
      }

      return new PopTaskInstructionsLayoutBinding((RelativeLayout) rootView, rlPopRoot,
          tvTaskInstructions);
    }
    // Reached only through the break above, with id still set to the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
