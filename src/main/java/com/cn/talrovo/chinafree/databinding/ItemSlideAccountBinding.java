/*
 * Binds item_slide_account, a LinearLayout root with a RelativeLayout container and two TextViews.
 * inflate creates the tree from the layout resource and passes it to bind, which looks up the
 * three children in order. A missing child fails with its resource name in the message. Otherwise
 * bind casts the root and builds the binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSlideAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRecyclerview;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvText;

  private ItemSlideAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRecyclerview, @NonNull TextView tvDelete, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlRecyclerview = rlRecyclerview;
    this.tvDelete = tvDelete;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slide_account, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, because the
    // inflater call above does not attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run rl_recyclerview, tv_delete, tv_text; the order only decides which id is
      // reported when several are absent.
      id = R.id.rl_recyclerview;
      RelativeLayout rlRecyclerview = (RelativeLayout) rootView.findViewById(id);
      if (rlRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // All three children were found by this point; the root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new ItemSlideAccountBinding((LinearLayout) rootView, rlRecyclerview, tvDelete, tvText);
    }
    // id holds the lookup that failed; a layout lacking only tv_text yields tv_text's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
