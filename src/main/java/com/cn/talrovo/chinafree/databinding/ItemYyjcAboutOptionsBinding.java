/*
 * Holds direct references to the two TextViews, describe and title, inside a layout whose root is
 * a RadiusFrameLayout. Both inflate overloads end in bind, which finds each child by id and builds
 * the holder through the private constructor, so every instance has non-null fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemYyjcAboutOptionsBinding implements ViewBinding {
  @NonNull
  private final RadiusFrameLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView title;

  private ItemYyjcAboutOptionsBinding(@NonNull RadiusFrameLayout rootView,
      @NonNull TextView describe, @NonNull TextView title) {
    this.rootView = rootView;
    this.describe = describe;
    this.title = title;
  }

  @Override
  @NonNull
  public RadiusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyjcAboutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyjcAboutOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yyjc_about_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyjcAboutOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RadiusFrameLayout throws ClassCastException here instead of the
      // missing-id error.
      return new ItemYyjcAboutOptionsBinding((RadiusFrameLayout) rootView, describe, title);
    }
    // id keeps the last id tried: with describe found and title absent, the message names
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
