/*
 * Binds the item_zsk_czfa layout, a LinearLayout root holding two TextViews, lx and mc. Both
 * inflate overloads inflate with attachToParent false, add the root to parent only when asked, and
 * then delegate to bind. bind resolves the children by id once and throws as soon as either one is
 * absent.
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

public final class ItemZskCzfaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lx;

  @NonNull
  public final TextView mc;

  private ItemZskCzfaBinding(@NonNull LinearLayout rootView, @NonNull TextView lx,
      @NonNull TextView mc) {
    this.rootView = rootView;
    this.lx = lx;
    this.mc = mc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZskCzfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZskCzfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it without attaching. The
    // one-argument overload passes null, so the root's layout_ attributes have no parent to be
    // resolved against.
    View root = inflater.inflate(R.layout.item_zsk_czfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZskCzfaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // lx is resolved before mc. The first null result exits the block with id still set to that
    // view's id, and getResourceName turns it into the text of the NullPointerException.
    missingId: {
      id = R.id.lx;
      TextView lx = rootView.findViewById(id);
      if (lx == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ItemZskCzfaBinding((LinearLayout) rootView, lx, mc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
