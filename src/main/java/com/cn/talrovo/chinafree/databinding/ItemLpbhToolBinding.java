/*
 * Wraps the item_lpbh_tool layout: a RelativeLayout root with a CheckBox, an ImageView and two
 * RadiusTextViews. inflate builds the tree and calls bind, which finds each child by id and passes
 * all four to the private constructor. The constructor stores them in public final fields, and
 * getRoot exposes the root. A missing child makes bind throw before any instance exists.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemLpbhToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadiusTextView tvContent;

  @NonNull
  public final RadiusTextView tvTitle;

  private ItemLpbhToolBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbIcon,
      @NonNull ImageView ivIcon, @NonNull RadiusTextView tvContent,
      @NonNull RadiusTextView tvTitle) {
    this.rootView = rootView;
    this.cbIcon = cbIcon;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLpbhToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the view is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLpbhToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root. The parent only supplies the layout params
    // type.
    View root = inflater.inflate(R.layout.item_lpbh_tool, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLpbhToolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id set to that view.
    // For example, if cb_icon and iv_icon exist but tv_content does not, the message names
    // tv_content and tv_title is never searched.
    missingId: {
      id = R.id.cb_icon;
      CheckBox cbIcon = rootView.findViewById(id);
      if (cbIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The same id is cast to RadiusTextView here, so the view carrying it in this layout must be
      // of that type or the assignment throws ClassCastException.
      id = com.galsafen.imlibrary.R.id.tv_content;
      RadiusTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      RadiusTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ItemLpbhToolBinding((RelativeLayout) rootView, cbIcon, ivIcon, tvContent, tvTitle);
    }
    // Builds the message from the resource name of the id that failed, the last value written to
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
