/*
 * Binds the item_dict_tree_filter layout: a RadiusLinearLayout root with a single required
 * TextView, lxmc. inflate creates the tree and forwards it to bind, which throws if lxmc is
 * missing and otherwise wraps the root and lxmc.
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

public final class ItemDictTreeFilterBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView lxmc;

  private ItemDictTreeFilterBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView lxmc) {
    this.rootView = rootView;
    this.lxmc = lxmc;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictTreeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictTreeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params without
    // adding it. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_tree_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictTreeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lxmc;
      TextView lxmc = rootView.findViewById(id);
      if (lxmc == null) {
        break missingId;
      }

      return new ItemDictTreeFilterBinding((RadiusLinearLayout) rootView, lxmc);
    }
    // Only the lxmc lookup can break out, so the message always names the lxmc id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
