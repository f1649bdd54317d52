/*
 * Binds the second-level row of a department tree. It has the same ConstraintLayout root and the
 * same arrow, selection and name children as the first level, but is inflated from
 * item_dep_tree_second. inflate hands the tree to bind, which resolves the children by id in
 * order. bind either returns a binding or throws NullPointerException with the first absent id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemDepTreeSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDepName;

  private ItemDepTreeSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSelect, @NonNull TextView tvDepName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.tvDepName = tvDepName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepTreeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepTreeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so this row's root is returned; attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dep_tree_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepTreeSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Uses the same R.id.ivArrow as the other tree levels, so the lookup must succeed in this
      // layout as well.
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDepName = rootView.findViewById(id);
      if (tvDepName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if item_dep_tree_second's root is not a
      // ConstraintLayout.
      return new ItemDepTreeSecondBinding((ConstraintLayout) rootView, ivArrow, ivSelect,
          tvDepName);
    }
    // Builds the message from the id that failed, so a missing name view reports tvDepName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
