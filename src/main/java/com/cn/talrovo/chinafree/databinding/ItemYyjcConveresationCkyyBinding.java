/*
 * Wraps a layout rooted in a FrameLayout and exposes its ImageView icon and TextView name as final
 * fields. Callers inflate or bind once and then read the fields; bind does every lookup up front,
 * so a layout lacking either view fails at creation rather than on first use.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemYyjcConveresationCkyyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemYyjcConveresationCkyyBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyjcConveresationCkyyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root element, so its layout attributes
    // take effect only after the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyjcConveresationCkyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yyjc_converesation_ckyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyjcConveresationCkyyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      id = R.id.icon;
      // findViewById searches the root and its descendants; a view with this id but another type
      // throws ClassCastException on assignment.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemYyjcConveresationCkyyBinding((FrameLayout) rootView, icon, name);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
