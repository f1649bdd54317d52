/*
 * Gives typed references to the three required TextViews of item_layout_on_duty_record under a
 * RadiusRelativeLayout root; the one-argument inflate delegates to the three-argument form, which
 * delegates to bind.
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

public final class ItemLayoutOnDutyRecordBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as root, assigned from the identical view passed to bind.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  private ItemLayoutOnDutyRecordBinding(@NonNull RadiusRelativeLayout root,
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
  public static ItemLayoutOnDutyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOnDutyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater never attaches; passing parent still gives
    // the root the parent's layout parameters, and addView below attaches it when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_on_duty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOnDutyRecordBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a RadiusRelativeLayout.
    RadiusRelativeLayout root = (RadiusRelativeLayout)rootView;

    int id;
    // A null lookup breaks with id set to that view's ID: if only tv_name is missing, the first
    // two checks pass and the exception names tv_name.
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

      return new ItemLayoutOnDutyRecordBinding((RadiusRelativeLayout) rootView, root, tvContent,
          tvGw, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
