/*
 * Holds typed references to the item_sjcj_sjtc_sx_sr layout: a LinearLayout root, an EditText, an
 * arrow image, three text views and a plain View. bind first finds et_content_input, then casts
 * the root, then finds the remaining five children. It throws NullPointerException with the
 * resource name of the first one missing. Both inflate overloads end in bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjtcSxSrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentInput;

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

  /**
   * Held as a plain View, so a view of any type carrying v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  private ItemSjcjSjtcSxSrBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentInput, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivArrow, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvRequired, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etContentInput = etContentInput;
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
  public static ItemSjcjSjtcSxSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjtcSxSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters; attaching happens below, and a null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_sjcj_sjtc_sx_sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjtcSxSrBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.et_content_input;
      EditText etContentInput = rootView.findViewById(id);
      if (etContentInput == null) {
        break missingId;
      }

      // This cast comes after the et_content_input lookup, so a root of the wrong type that also
      // lacks that child reports the missing id instead of a ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // tv_content and tv_name ids come from another package's R class; the other children use the
      // layout's own R.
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
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemSjcjSjtcSxSrBinding((LinearLayout) rootView, etContentInput, itemLayout,
          ivArrow, tvContent, tvName, tvRequired, vDivider);
    }
    // Only reached through a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
