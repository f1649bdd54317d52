/*
 * Gives typed access to the two text views of the item_xiaomi layout under a LinearLayout root.
 * inflate builds the tree, bind finds chinaText and then text by ID, and the private constructor
 * stores them with the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemXiaomiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chinaText;

  @NonNull
  public final TextView text;

  private ItemXiaomiBinding(@NonNull LinearLayout rootView, @NonNull TextView chinaText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.chinaText = chinaText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done by addView below,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_xiaomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiaomiBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that view's ID. chinaText is checked first, so if both
    // views are missing only chinaText is reported.
    int id;
    missingId: {
      id = R.id.chinaText;
      TextView chinaText = rootView.findViewById(id);
      if (chinaText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemXiaomiBinding((LinearLayout) rootView, chinaText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
