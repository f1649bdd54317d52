/*
 * Binds the item_dialog_jq_cjxx_detail_car layout: a FrameLayout root holding dy and status as
 * RadiusTextViews and name as a plain TextView. inflate creates the tree and passes it to bind,
 * which looks up dy, then name, then status, and stops at the first miss. The lookup goes by id
 * only, so a view found under an id but of another class fails the cast at assignment rather than
 * reaching the null check.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemDialogJqCjxxDetailCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView dy;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadiusTextView status;

  private ItemDialogJqCjxxDetailCarBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView dy, @NonNull TextView name, @NonNull RadiusTextView status) {
    this.rootView = rootView;
    this.dy = dy;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogJqCjxxDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogJqCjxxDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_jq_cjxx_detail_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogJqCjxxDetailCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dy;
      RadiusTextView dy = rootView.findViewById(id);
      if (dy == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This id is read from the R class of com.cn.talrovo.chinafree.yyjc, not this module's R. The
      // lookup only succeeds if it equals the id the layout gives the status view.
      id = com.cn.talrovo.chinafree.yyjc.R.id.status;
      RadiusTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ItemDialogJqCjxxDetailCarBinding((FrameLayout) rootView, dy, name, status);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view. For example, if name is absent, the text ends with the resource name of R.id.name, and
    // the dy already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
