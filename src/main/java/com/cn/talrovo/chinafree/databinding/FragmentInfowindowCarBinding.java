/*
 * Binds the views of the fragment_infowindow_car layout, a rounded linear root holding a close
 * icon and four SuperTextView rows, into one object with typed fields. Callers either inflate,
 * which builds the layout and hands its root to bind, or call bind on a root they already hold.
 * bind looks up each child by id and throws if one is absent, so every field of a returned object
 * is set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class FragmentInfowindowCarBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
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
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // given parent still supplies the root's layout parameters; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_infowindow_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfowindowCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first miss: if both stvName and stvStatus were
    // absent, id would hold the stvName value and only that name would be reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stvDept;
      SuperTextView stvDept = (SuperTextView) rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvName;
      SuperTextView stvName = (SuperTextView) rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvNumber;
      SuperTextView stvNumber = (SuperTextView) rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      SuperTextView stvStatus = (SuperTextView) rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      return new FragmentInfowindowCarBinding((RadiusLinearLayout) rootView, ivClose, stvDept,
          stvName, stvNumber, stvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
