/*
 * Wraps the item_sbyqqb_zd_tj layout, a RadiusLinearLayout root holding a RadiusTextView and a
 * TextView. inflate builds the tree and calls bind, which looks up both children by id and passes
 * them to the private constructor for storage in public final fields. getRoot returns the root.
 * bind throws if either child is missing.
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
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSbyqqbZdTjBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSbyqqbZdTjBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbyqqbZdTjBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbyqqbZdTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the RadiusLinearLayout root. The parent only informs
    // its layout params.
    View root = inflater.inflate(R.layout.item_sbyqqb_zd_tj, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbyqqbZdTjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.galsafen.imlibrary.R.id.tv_content;
      // The view with this id must be a RadiusTextView in this layout, or the assignment throws
      // ClassCastException. tv_content is checked first, so when both views are missing the
      // message names tv_content.
      RadiusTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded. The cast throws ClassCastException if the root is
      // not a RadiusLinearLayout.
      return new ItemSbyqqbZdTjBinding((RadiusLinearLayout) rootView, tvContent, tvTitle);
    }
    // Turns the failing id into its resource name, so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
