/*
 * Wraps the item_layout_fzjcbg layout as a ViewBinding exposing its tvContent and tvTitle
 * TextViews, built by inflate from the layout or by bind over an already inflated tree.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutFzjcbgBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as the private root returned by getRoot, since bind hands the single root view to
   * both constructor parameters.
   */
  @NonNull
  public final RadiusLinearLayout rootView;

  private ItemLayoutFzjcbgBinding(@NonNull RadiusLinearLayout root,
      @NonNull RadiusLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutFzjcbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFzjcbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the parent's layout
    // parameters apply to the root; addView below then attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_fzjcbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFzjcbgBinding bind(@NonNull View rootView) {
    RadiusLinearLayout root = (RadiusLinearLayout)rootView;

    int id;
    // Lookups run in field order and findViewById also checks the root itself; the first null
    // breaks out with id still set to that lookup, so a missing tv_title leaves id at tv_title,
    // whose resource name goes into the NullPointerException.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutFzjcbgBinding((RadiusLinearLayout) rootView, root, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
