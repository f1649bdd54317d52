/*
 * Binds the item_yak_detail layout. The inflate overloads build its tree and pass the root to
 * bind, which resolves a TextView and a RadiusTextView by id and keeps them with the LinearLayout
 * root in final fields.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemYakDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RadiusTextView point;

  private ItemYakDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RadiusTextView point) {
    this.rootView = rootView;
    this.content = content;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYakDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYakDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A non-null parent only supplies layout params, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_yak_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYakDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.point;
      // point is assigned as a RadiusTextView, so the view with this id must be that class or a
      // subclass, otherwise the assignment throws ClassCastException.
      RadiusTextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      return new ItemYakDetailBinding((LinearLayout) rootView, content, point);
    }
    // This line is reached only after a break; id then holds whichever of content or point was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
