/*
 * Binds the item_dict_tree layout, whose root is a RadiusLinearLayout, to its arrow and ivCheck
 * images and its lxmc text view. inflate creates the row and passes it to bind, which looks up
 * arrow, ivCheck and lxmc in turn and throws at the first one missing. getRoot returns the
 * RadiusLinearLayout type, so callers can use its API without casting.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemDictTreeBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView lxmc;

  private ItemDictTreeBinding(@NonNull RadiusLinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivCheck, @NonNull TextView lxmc) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivCheck = ivCheck;
    this.lxmc = lxmc;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictTreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lxmc;
      TextView lxmc = rootView.findViewById(id);
      if (lxmc == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RadiusLinearLayout. A root of another type fails
      // this cast even after all three children were found.
      return new ItemDictTreeBinding((RadiusLinearLayout) rootView, arrow, ivCheck, lxmc);
    }
    // If lxmc is absent, id holds R.id.lxmc here, and the exception names that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
