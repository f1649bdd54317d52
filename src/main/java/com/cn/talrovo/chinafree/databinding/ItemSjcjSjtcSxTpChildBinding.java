/*
 * Binds the item_sjcj_sjtc_sx_tp_child layout: a LinearLayout root containing an image, a name
 * text and a required marker. inflate builds the view and calls bind. bind checks the three
 * children in order, builds the holder on success and otherwise throws with the first missing ID.
 * Unlike the parent row's binding, it holds no divider.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjtcSxTpChildBinding implements ViewBinding {
  /**
   * The same object as itemLayout, since bind casts the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequired;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ItemSjcjSjtcSxTpChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivContent, @NonNull TextView tvName,
      @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivContent = ivContent;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjtcSxTpChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjtcSxTpChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root; attaching happens through addView
    // only when asked.
    View root = inflater.inflate(R.layout.item_sjcj_sjtc_sx_tp_child, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjtcSxTpChildBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, ahead of the child
      // checks.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // iv_content uses the yyjc package's ID and tv_name the imlibrary one, while tv_required
      // uses the app's; each must match the ID in the layout.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      return new ItemSjcjSjtcSxTpChildBinding((LinearLayout) rootView, itemLayout, ivContent,
          tvName, tvRequired);
    }
    // Only the first missing view is named; later ones go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
