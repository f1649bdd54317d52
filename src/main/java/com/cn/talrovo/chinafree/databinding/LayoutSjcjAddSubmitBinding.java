/*
 * Wraps a layout whose LinearLayout root holds a single RadiusTextView, submit, and also exposes
 * the root as the field root, the same object getRoot() returns. Both inflate overloads end in
 * bind, which makes one lookup; an instance exists only if that lookup succeeds.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutSjcjAddSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView submit;

  private LayoutSjcjAddSubmitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RadiusTextView submit) {
    this.rootView = rootView;
    this.root = root;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSjcjAddSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSjcjAddSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sjcj_add_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSjcjAddSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      // root is just the cast root view; it needs no lookup and cannot trigger the missing-id
      // error.
      LinearLayout root = (LinearLayout) rootView;

      // The layout id comes from com.cn.talrovo.chinafree.R, but this id is read from
      // com.cn.talrovo.chinafree.yyjc.R. The layout must carry that same id value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // A root of another class fails at the earlier cast with ClassCastException rather than
      // reaching the missing-id message.
      return new LayoutSjcjAddSubmitBinding((LinearLayout) rootView, root, submit);
    }
    // Only submit can be missing, so the message always names the submit id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
