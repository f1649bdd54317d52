/*
 * Holds typed references to the item_sjcj_sjjg_data_history layout: a RadiusLinearLayout root with
 * a title and a content text view. inflate builds the view tree and passes the root to bind. bind
 * casts the root, finds tv_content then tv_title, and throws NullPointerException naming whichever
 * is absent first.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjjgDataHistoryBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Alias of the root view, so it and getRoot() return the same object.
   */
  @NonNull
  public final RadiusLinearLayout itemLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSjcjSjjgDataHistoryBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout itemLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjjgDataHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjjgDataHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters; the root is attached by hand below.
    View root = inflater.inflate(R.layout.item_sjcj_sjjg_data_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjjgDataHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type fails with ClassCastException
      // instead of the missing-id message.
      RadiusLinearLayout itemLayout = (RadiusLinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // If tv_content was already missing this line is never reached, so only the first absent id
      // is ever reported.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSjcjSjjgDataHistoryBinding((RadiusLinearLayout) rootView, itemLayout, tvContent,
          tvTitle);
    }
    // id here is whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
