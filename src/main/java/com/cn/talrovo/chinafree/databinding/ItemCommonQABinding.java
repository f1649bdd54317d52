/*
 * Binds a question-and-answer list item whose root is a RadiusLinearLayout holding one title
 * TextView. Both inflate overloads build item_common_q_a and hand the tree to bind. bind resolves
 * the single child by id and either returns the binding or throws naming the absent id.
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

public final class ItemCommonQABinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonQABinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonQABinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment, so the item's layout params come only from its
    // own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the item's own root is returned. Attaching, when requested, happens
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_q_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonQABinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id comes from com.galsafen.imlibrary.R, so a view with that id must be present in this
      // layout.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RadiusLinearLayout; any other root type throws
      // ClassCastException here, even though the title lookup succeeded.
      return new ItemCommonQABinding((RadiusLinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
