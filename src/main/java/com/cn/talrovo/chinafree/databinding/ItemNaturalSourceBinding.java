/*
 * Gives typed access to the views of the item_natural_source layout, whose root is a plain
 * RelativeLayout. Both inflate methods end in bind, which looks up eight children by camel-case
 * ids and keeps each one in a final field. If any child is missing, bind throws with the name of
 * the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemNaturalSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with id ivDelete must be of that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final RadiusTextView tvEdit;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSubhead;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field of a finished binding is
   * non-null.
   */
  private ItemNaturalSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNav,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvCapacity,
      @NonNull RadiusTextView tvEdit, @NonNull TextView tvHeight, @NonNull TextView tvSubhead) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNav = ivNav;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCapacity = tvCapacity;
    this.tvEdit = tvEdit;
    this.tvHeight = tvHeight;
    this.tvSubhead = tvSubhead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNaturalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNaturalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false keeps the return
    // value the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_natural_source, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNaturalSourceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // Before each lookup id is set to the id being searched for, so after a break it names the
    // view that was not found. The checks run in the order written, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      // A view with id tvEdit that is not a RadiusTextView makes this assignment throw
      // ClassCastException, not the missing-view error.
      RadiusTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or a subclass of it, or this cast throws.
      return new ItemNaturalSourceBinding((RelativeLayout) rootView, ivDelete, ivNav, tvAddress,
          tvArea, tvCapacity, tvEdit, tvHeight, tvSubhead);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
