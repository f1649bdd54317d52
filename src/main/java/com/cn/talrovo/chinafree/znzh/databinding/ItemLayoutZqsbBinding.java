/*
 * Binds the item_layout_zqsb layout to typed view references, either by inflating it or by
 * wrapping a view that already exists. Both inflate overloads end in bind. bind casts the root,
 * looks up the two text views by id and throws if either is absent, so a returned binding always
 * has every field set.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutZqsbBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and it passes the same object for root and rootView, so getRoot() and
   * the public rootView field are one view.
   */
  private ItemLayoutZqsbBinding(@NonNull RadiusLinearLayout root,
      @NonNull RadiusLinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.root = root;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutZqsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutZqsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root, and attaching happens
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_layout_zqsb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutZqsbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RadiusLinearLayout fails here
      // with ClassCastException rather than with the missing-view error.
      RadiusLinearLayout rootView_ = (RadiusLinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemLayoutZqsbBinding((RadiusLinearLayout) rootView, rootView_, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
