/*
 * Wraps the item_layout_jycg layout with references to two TextViews and two plain Views,
 * resolving all four in bind before the private constructor runs, so a returned binding never
 * holds a null view.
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

public final class ItemLayoutJycgBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, not TextView, because bind stores the findViewById result for v_buttom_line as
   * View, so any view class in the layout is accepted.
   */
  @NonNull
  public final View vButtomLine;

  @NonNull
  public final View vRightLine;

  /**
   * Same reference as root; getRoot and this field return one object.
   */
  @NonNull
  public final RadiusLinearLayout rootView;

  private ItemLayoutJycgBinding(@NonNull RadiusLinearLayout root,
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
  public static ItemLayoutJycgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root stays detached and the caller decides where to add it; with
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemLayoutJycgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_jycg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutJycgBinding bind(@NonNull View rootView) {
    RadiusLinearLayout root = (RadiusLinearLayout)rootView;

    // After a break, id still holds the failed lookup's ID: with tv_count and tv_name present but
    // v_buttom_line absent, the exception names v_buttom_line and v_right_line is never looked up.
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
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

      return new ItemLayoutJycgBinding((RadiusLinearLayout) rootView, root, tvCount, tvName,
          vButtomLine, vRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
