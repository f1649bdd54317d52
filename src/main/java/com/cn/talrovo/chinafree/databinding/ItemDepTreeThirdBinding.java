/*
 * Binds the third-level row of a department tree. The ConstraintLayout root has the same arrow,
 * selection and department-name children as the other two levels, but is inflated from
 * item_dep_tree_third. Both inflate overloads end in bind. bind checks the children by id in a
 * fixed order and either returns the binding or throws naming the first absent view.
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

public final class ItemDepTreeThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDepName;

  private ItemDepTreeThirdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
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
  public static ItemDepTreeThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepTreeThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is this row's root; the attach step below requires
    // a parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_dep_tree_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepTreeThirdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only after ivArrow was found, so this lookup's failure is reported only when the
      // arrow is present.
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

      // The cast throws ClassCastException if item_dep_tree_third's root is not a
      // ConstraintLayout.
      return new ItemDepTreeThirdBinding((ConstraintLayout) rootView, ivArrow, ivSelect, tvDepName);
    }
    // id still holds the failing lookup's value here, for example ivSelect when only the selection
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
