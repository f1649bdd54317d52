/*
 * Wraps the item_shared_file layout so callers reach its six child views through typed final
 * fields instead of repeated findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind, which resolves each child id in a fixed order and stops at the first one that
 * is absent. bind can also be called directly on a view inflated elsewhere. The private
 * constructor sets every field once, so a binding reflects a single view tree for its lifetime.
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

public final class ItemSharedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTo;

  private ItemSharedFileBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ImageView ivFileIcon, @NonNull TextView tvFileName, @NonNull TextView tvShareFrom,
      @NonNull TextView tvShareTime, @NonNull TextView tvShareTo) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
    this.tvShareFrom = tvShareFrom;
    this.tvShareTime = tvShareTime;
    this.tvShareTo = tvShareTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout params are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens below with addView, so the inflated
    // root, not the parent, is what reaches bind. When attachToParent is true, parent must be
    // non-null for that addView call.
    View root = inflater.inflate(R.layout.item_shared_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      // This id is read from the yyjc R class rather than the package's own R; findViewById
      // compares only the integer value, so the layout must carry a view with exactly that id.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon;
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvShareFrom;
      TextView tvShareFrom = (TextView) rootView.findViewById(id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      TextView tvShareTime = (TextView) rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvShareTo;
      TextView tvShareTo = (TextView) rootView.findViewById(id);
      if (tvShareTo == null) {
        break missingId;
      }

      return new ItemSharedFileBinding((ConstraintLayout) rootView, anchor, ivFileIcon, tvFileName,
          tvShareFrom, tvShareTime, tvShareTo);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // anchor and ivFileIcon are found but tvFileName is not, the message names tvFileName's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
