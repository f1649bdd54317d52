/*
 * Binds item_layout_zqtj_szd: a RadiusLinearLayout root with two TextViews and two plain Views.
 * bind casts the root, looks up tvCount, tvName, vButtomLine and vRightLine in that order, and
 * constructs the binding only when all four exist. Otherwise it throws NullPointerException naming
 * the first missing ID. The root is kept both privately for getRoot and publicly as rootView.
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

public final class ItemLayoutZqtjSzdBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View because bind looks it up as a View, so any view class at that ID satisfies
   * it without a narrower cast.
   */
  @NonNull
  public final View vButtomLine;

  @NonNull
  public final View vRightLine;

  private ItemLayoutZqtjSzdBinding(@NonNull RadiusLinearLayout root,
      @NonNull RadiusLinearLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View vButtomLine, @NonNull View vRightLine) {
    this.root = root;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vButtomLine = vButtomLine;
    this.vRightLine = vRightLine;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutZqtjSzdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutZqtjSzdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_zqtj_szd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutZqtjSzdBinding bind(@NonNull View rootView) {
    RadiusLinearLayout root = (RadiusLinearLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if tv_count and tv_name are found but v_buttom_line is absent, the third break
      // leaves the block with id set to v_buttom_line. v_right_line is never searched, and the
      // message ends with that resource name.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_buttom_line;
      View vButtomLine = rootView.findViewById(id);
      if (vButtomLine == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View vRightLine = rootView.findViewById(id);
      if (vRightLine == null) {
        break missingId;
      }

      // The first two arguments are one object, so getRoot() and rootView return the same layout.
      return new ItemLayoutZqtjSzdBinding((RadiusLinearLayout) rootView, root, tvCount, tvName,
          vButtomLine, vRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
