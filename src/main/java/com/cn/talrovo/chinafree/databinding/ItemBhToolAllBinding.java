/*
 * Binds the item_bh_tool_all layout: a RelativeLayout root with a CheckBox, a RadiusLinearLayout
 * and two RadiusTextViews. inflate inflates the layout and calls bind. bind resolves each view by
 * id in the order cb_icon, rll_root, tv_content, tv_title. It stops at the first missing view and
 * throws NullPointerException naming it. Unlike ItemBhToolBinding, it has no cv_root lookup.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemBhToolAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbIcon;

  @NonNull
  public final RadiusLinearLayout rllRoot;

  @NonNull
  public final RadiusTextView tvContent;

  @NonNull
  public final RadiusTextView tvTitle;

  /**
   * Private; called only from bind once all four views are known to be non-null.
   */
  private ItemBhToolAllBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbIcon,
      @NonNull RadiusLinearLayout rllRoot, @NonNull RadiusTextView tvContent,
      @NonNull RadiusTextView tvTitle) {
    this.rootView = rootView;
    this.cbIcon = cbIcon;
    this.rllRoot = rllRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBhToolAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBhToolAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bh_tool_all, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBhToolAllBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_icon;
      CheckBox cbIcon = rootView.findViewById(id);
      if (cbIcon == null) {
        break missingId;
      }

      id = R.id.rll_root;
      RadiusLinearLayout rllRoot = rootView.findViewById(id);
      if (rllRoot == null) {
        break missingId;
      }

      // tv_content and tv_title come from another library's R class, while cb_icon and rll_root
      // use the app's. The views in the layout must carry exactly these ids.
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

      // The root is cast to RelativeLayout, so another root type throws ClassCastException.
      return new ItemBhToolAllBinding((RelativeLayout) rootView, cbIcon, rllRoot, tvContent,
          tvTitle);
    }
    // Example: if tv_content is missing, id still holds that id, its resource name ends the
    // message, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
