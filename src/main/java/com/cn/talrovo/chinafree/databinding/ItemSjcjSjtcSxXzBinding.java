/*
 * Binds the item_sjcj_sjtc_sx_xz layout: a LinearLayout root with an arrow image, content and name
 * texts, a required marker and a divider. inflate produces the view and passes it to bind. bind
 * finds the five children by ID in declaration order and throws on the first absent one. A
 * successful bind yields a holder whose final fields point at those views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjtcSxXzBinding implements ViewBinding {
  /**
   * The same object as itemLayout; both come from casting the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final View vDivider;

  private ItemSjcjSjtcSxXzBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivArrow, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvRequired, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjtcSxXzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjtcSxXzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back and goes to bind.
    View root = inflater.inflate(R.layout.item_sjcj_sjtc_sx_xz, parent, false);
    // With attachToParent true, a null parent would fail in addView; callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjtcSxXzBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // A cast rather than a lookup; another root class throws ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // If iv_arrow and tv_name are both missing, the error names iv_arrow only, since the block
      // is left at the first miss.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // tv_content and tv_name are taken from the imlibrary package's IDs, the others from the
      // app's.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so the divider may be any view class.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemSjcjSjtcSxXzBinding((LinearLayout) rootView, itemLayout, ivArrow, tvContent, tvName,
          tvRequired, vDivider);
    }
    // Reports the resource name of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
