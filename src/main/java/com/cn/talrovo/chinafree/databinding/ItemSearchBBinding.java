/*
 * Wraps the item_search_b layout, a RelativeLayout root holding a single text view, and exposes
 * that view as tvSearchB. bind throws, naming the resource, when that view is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSearchBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSearchB;

  private ItemSearchBBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSearchB) {
    this.rootView = rootView;
    this.tvSearchB = tvSearchB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back. The parent only shapes its layout
    // params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error below can name nothing but this ID.
      id = R.id.tv_searchB;
      TextView tvSearchB = rootView.findViewById(id);
      if (tvSearchB == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemSearchBBinding((RelativeLayout) rootView, tvSearchB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
