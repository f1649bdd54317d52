/*
 * Binds the item_layout_jczs_a layout, whose root must be a RadiusRelativeLayout, to its one
 * required TextView, tvName, obtained through inflate or bind.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutJczsABinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Public alias of the same view that getRoot returns; both fields receive the one root passed to
   * bind.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  private ItemLayoutJczsABinding(@NonNull RadiusRelativeLayout root,
      @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvName) {
    this.root = root;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutJczsABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutJczsABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_jczs_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutJczsABinding bind(@NonNull View rootView) {
    // A root that is not a RadiusRelativeLayout fails here with ClassCastException rather than
    // with the missing-view error below.
    RadiusRelativeLayout root = (RadiusRelativeLayout)rootView;

    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLayoutJczsABinding((RadiusRelativeLayout) rootView, root, tvName);
    }
    // Reached only when tv_name is absent; getResourceName turns the stored id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
