/*
 * Holds the two text views of the item_environment_change_layout layout under a
 * RadiusRelativeLayout root. Either inflate overload builds the tree without attaching it, adds it
 * to the parent if asked, and calls bind. bind needs both IDs to resolve before it builds the
 * binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemEnvironmentChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemEnvironmentChangeLayoutBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root; the parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.item_environment_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentChangeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    // Both IDs come from com.galsafen.imlibrary's R, not the app's R.
    missingId: {
      id = com.galsafen.imlibrary.R.id.tv_content;
      // A null result from either lookup skips the constructor and falls through to the exception
      // below.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEnvironmentChangeLayoutBinding((RadiusRelativeLayout) rootView, tvContent,
          tvTitle);
    }
    // If tv_title is the only view absent, id still equals the tv_title ID here, so the message
    // names tv_title rather than tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
