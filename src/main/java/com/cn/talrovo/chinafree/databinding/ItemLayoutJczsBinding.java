/*
 * Binds item_layout_jczs, a RadiusRelativeLayout root with one TextView child. bind casts the root
 * up front, looks up tvName, and builds the binding with the root stored twice: privately for
 * getRoot and publicly as rootView. If tvName is missing, bind throws NullPointerException with
 * that ID's resource name.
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

public final class ItemLayoutJczsBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final RadiusRelativeLayout root;

  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemLayoutJczsBinding(@NonNull RadiusRelativeLayout root,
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
  public static ItemLayoutJczsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutJczsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_jczs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutJczsBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root of the wrong type fails with ClassCastException
    // before any child is searched.
    RadiusRelativeLayout root = (RadiusRelativeLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both first arguments are the same view, so root and rootView refer to one object.
      return new ItemLayoutJczsBinding((RadiusRelativeLayout) rootView, root, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
