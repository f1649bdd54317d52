/*
 * Binds item_layout_on_duty: a RadiusRelativeLayout root with three TextViews. bind casts the
 * root, then finds tvContent, tvGw and tvName in that order. The first missing one ends the search
 * and is reported by resource name in a NullPointerException. On success the root is stored both
 * as the private root and the public rootView field.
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

public final class ItemLayoutOnDutyBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout root;

  /**
   * Same object as root; being public, it lets callers reach the root as a field as well as
   * through getRoot.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvName;

  private ItemLayoutOnDutyBinding(@NonNull RadiusRelativeLayout root,
      @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvGw,
      @NonNull TextView tvName) {
    this.root = root;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGw = tvGw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutOnDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's layout params from any container,
    // so callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOnDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_on_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOnDutyBinding bind(@NonNull View rootView) {
    RadiusRelativeLayout root = (RadiusRelativeLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // IDs mix modules: tv_gw comes from the local R, the other two from another module's R, and
      // findViewById resolves each only within this inflated tree.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gw;
      TextView tvGw = rootView.findViewById(id);
      if (tvGw == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLayoutOnDutyBinding((RadiusRelativeLayout) rootView, root, tvContent, tvGw,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
