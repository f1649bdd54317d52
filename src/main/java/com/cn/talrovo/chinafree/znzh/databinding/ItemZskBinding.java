/*
 * Wraps the item_zsk layout, whose root must be a RadiusLinearLayout, and keeps direct references
 * to its three TextViews: describe, englishMc and mc. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up each child by id once, so later code can use the fields without repeated
 * findViewById calls.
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

public final class ItemZskBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView englishMc;

  @NonNull
  public final TextView mc;

  private ItemZskBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView describe,
      @NonNull TextView englishMc, @NonNull TextView mc) {
    this.rootView = rootView;
    this.describe = describe;
    this.englishMc = englishMc;
    this.mc = mc;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies
    // LayoutParams; attaching is done separately by the addView below when it is requested.
    View root = inflater.inflate(R.layout.item_zsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the order describe, english_mc, mc, and id holds the last one tried. For
    // example, if english_mc is absent the block exits with id set to R.id.english_mc, mc is never
    // looked up, and the exception text ends with the english_mc resource name.
    missingId: {
      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.english_mc;
      TextView englishMc = rootView.findViewById(id);
      if (englishMc == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RadiusLinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ItemZskBinding((RadiusLinearLayout) rootView, describe, englishMc, mc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
