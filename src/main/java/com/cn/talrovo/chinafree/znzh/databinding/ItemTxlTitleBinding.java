/*
 * Binds the item_txl_title layout: a LinearLayout root with two text views, bt and jt. inflate
 * creates the view and hands it to bind. bind looks up bt, then jt, and throws a
 * NullPointerException naming the first one absent, so a returned binding holds both views.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ItemTxlTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bt;

  @NonNull
  public final TextView jt;

  /**
   * Private; bind is the only caller.
   */
  private ItemTxlTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView bt,
      @NonNull TextView jt) {
    this.rootView = rootView;
    this.bt = bt;
    this.jt = jt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_txl_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxlTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt;
      TextView bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.jt;
      TextView jt = rootView.findViewById(id);
      if (jt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ItemTxlTitleBinding((LinearLayout) rootView, bt, jt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
