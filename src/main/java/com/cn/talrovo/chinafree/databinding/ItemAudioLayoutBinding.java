/*
 * Gives typed access to the item_audio_layout views: a RelativeLayout root with an ImageView and a
 * TextView found by id. inflate builds the tree and then delegates to bind. bind checks both ids
 * in order and throws NullPointerException naming the first one that is absent. Otherwise it wraps
 * both views with the root cast to RelativeLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemFormFileDelete;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, and it calls this only after both views were found.
   */
  private ItemAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemFormFileDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivItemFormFileDelete = ivItemFormFileDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, so parent is required in that case.
    View root = inflater.inflate(R.layout.item_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_form_file_delete;
      ImageView ivItemFormFileDelete = rootView.findViewById(id);
      if (ivItemFormFileDelete == null) {
        break missingId;
      }

      // This lookup uses R.id.tvName, so a view carrying only a tv_name id would not be found
      // here.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new ItemAudioLayoutBinding((RelativeLayout) rootView, ivItemFormFileDelete, tvName);
    }
    // Example: if only tvName is missing, id holds R.id.tvName, so that name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
