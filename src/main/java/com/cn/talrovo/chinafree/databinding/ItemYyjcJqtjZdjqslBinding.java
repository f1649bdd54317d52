/*
 * Binds the TextViews mc and sl inside a layout rooted in a RadiusLinearLayout. Inflation and
 * lookup run in one pass: inflate creates the view tree, bind finds both children and casts the
 * root, and the private constructor only stores the results.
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

public final class ItemYyjcJqtjZdjqslBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView mc;

  @NonNull
  public final TextView sl;

  private ItemYyjcJqtjZdjqslBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView mc,
      @NonNull TextView sl) {
    this.rootView = rootView;
    this.mc = mc;
    this.sl = sl;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyjcJqtjZdjqslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyjcJqtjZdjqslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives a root with layout params built for that parent
    // without adding it; the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_yyjc_jqtj_zdjqsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyjcJqtjZdjqslBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a RadiusLinearLayout or the cast throws
      // ClassCastException.
      return new ItemYyjcJqtjZdjqslBinding((RadiusLinearLayout) rootView, mc, sl);
    }
    // With mc found and sl missing, id is R.id.sl, so the message names sl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
