/*
 * Binds the fragment_infowindow_car layout to typed fields: a close ImageView and four
 * SuperTextView rows under a RadiusLinearLayout root. inflate builds the layout and hands the root
 * to bind, which looks up each child by id in a fixed order and either returns a binding or throws
 * naming the first missing id.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.znzh.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class FragmentInfowindowCarBinding implements ViewBinding {
  /**
   * This RadiusLinearLayout is the com.vincent library's class, not the com.aries one used as the
   * water info window's root.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvStatus;

  private FragmentInfowindowCarBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SuperTextView stvDept, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvNumber, @NonNull SuperTextView stvStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stvDept = stvDept;
    this.stvName = stvName;
    this.stvNumber = stvNumber;
    this.stvStatus = stvStatus;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfowindowCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfowindowCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so parent only contributes layout params; addView below
    // attaches it, and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_infowindow_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfowindowCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivClose, stvDept, stvName, stvNumber, stvStatus; the break leaves id on the
    // first one not found.
    missingId: {
      id = R.id.ivClose;
      // findViewById casts to the declared type, so a view with this id of another class throws
      // ClassCastException instead of reaching the null check.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stvDept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvNumber;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      return new FragmentInfowindowCarBinding((RadiusLinearLayout) rootView, ivClose, stvDept,
          stvName, stvNumber, stvStatus);
    }
    // Resolved only on failure, turning the numeric id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
