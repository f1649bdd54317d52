/*
 * Binds the item_txl layout, whose root is a FrameLayout, exposing two image views, a
 * RadiusTextView and two text views. Both inflate overloads lead to bind. bind finds the five
 * children in a fixed order and either builds the binding with all of them or throws, naming the
 * first missing id, so no field of a returned binding is null.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemTxlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final RadiusTextView firstName;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNum;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemTxlBinding(@NonNull FrameLayout rootView, @NonNull ImageView call,
      @NonNull RadiusTextView firstName, @NonNull ImageView message, @NonNull TextView name,
      @NonNull TextView phoneNum) {
    this.rootView = rootView;
    this.call = call;
    this.firstName = firstName;
    this.message = message;
    this.name = name;
    this.phoneNum = phoneNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the root to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the inflated root rather than the parent is returned for
    // binding. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_txl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.first_name;
      // The lookup result is assigned to a RadiusTextView, so a first_name view of another type
      // throws ClassCastException instead of the missing-view error.
      RadiusTextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, and a root that is not a
      // FrameLayout fails with ClassCastException.
      return new ItemTxlBinding((FrameLayout) rootView, call, firstName, message, name, phoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
