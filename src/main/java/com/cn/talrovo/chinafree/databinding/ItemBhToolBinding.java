/*
 * Binds the item_bh_tool layout: a RelativeLayout root with a CheckBox, a CardView, a
 * RadiusLinearLayout and two RadiusTextViews. inflate builds the tree and passes the root to bind.
 * bind looks up cb_icon, cv_root, rll_root, tv_content and tv_title in that order. The first view
 * it cannot find ends the search with NullPointerException naming that id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemBhToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbIcon;

  /**
   * Found by the id cv_root rather than being the root itself; the root stays a RelativeLayout.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final RadiusLinearLayout rllRoot;

  @NonNull
  public final RadiusTextView tvContent;

  @NonNull
  public final RadiusTextView tvTitle;

  /**
   * Private; bind reaches it only after all five lookups return a view.
   */
  private ItemBhToolBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbIcon,
      @NonNull CardView cvRoot, @NonNull RadiusLinearLayout rllRoot,
      @NonNull RadiusTextView tvContent, @NonNull RadiusTextView tvTitle) {
    this.rootView = rootView;
    this.cbIcon = cbIcon;
    this.cvRoot = cvRoot;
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
  public static ItemBhToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBhToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root is added to parent only below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bh_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBhToolBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error reports when more than one view is missing.
      id = R.id.cb_icon;
      CheckBox cbIcon = rootView.findViewById(id);
      if (cbIcon == null) {
        break missingId;
      }

      id = R.id.cv_root;
      CardView cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.rll_root;
      RadiusLinearLayout rllRoot = rootView.findViewById(id);
      if (rllRoot == null) {
        break missingId;
      }

      // These two ids come from another library's R class, not the app's, and must match the ids
      // in the layout.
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

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // after every lookup has passed.
      return new ItemBhToolBinding((RelativeLayout) rootView, cbIcon, cvRoot, rllRoot, tvContent,
          tvTitle);
    }
    // id holds the id that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
