/*
 * Binds item_layout_on_duty_a, a RadiusRelativeLayout root with three required TextViews, to typed
 * fields; inflate builds the tree and hands it to bind, which stops at the first absent view with
 * an exception naming it.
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

public final class ItemLayoutOnDutyABinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvName;

  /**
   * Identical to the private root; the constructor receives the one root view twice.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  private ItemLayoutOnDutyABinding(@NonNull RadiusRelativeLayout root,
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
  public static ItemLayoutOnDutyABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is consulted only for layout parameters during inflation; attaching is a separate
   * addView, done only when attachToParent is true and then requiring a non-null parent.
   */
  @NonNull
  public static ItemLayoutOnDutyABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_on_duty_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOnDutyABinding bind(@NonNull View rootView) {
    RadiusRelativeLayout root = (RadiusRelativeLayout)rootView;

    int id;
    // Each findViewById searches the root and its descendants; tv_content, tv_gw and tv_name must
    // all be found, otherwise id stays at the first missing one, such as tv_gw, and no binding is
    // created.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gw;
      TextView tvGw = rootView.findViewById(id);
      if (tvGw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLayoutOnDutyABinding((RadiusRelativeLayout) rootView, root, tvContent, tvGw,
          tvName);
    }
    // getResourceName converts the int id into its resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
