/*
 * Binds the activity_copyright_info layout to typed fields: a common header, which gets its own
 * nested LayoutCommonHeaderBinding, and the tv_bqxx text view under a LinearLayout root. Both
 * inflate overloads end in bind, so a binding is returned only after every required view has been
 * found; otherwise bind throws a NullPointerException that names the first missing ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityCopyrightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBqxx;

  private ActivityCopyrightInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull LinearLayout root,
      @NonNull TextView tvBqxx) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.root = root;
    this.tvBqxx = tvBqxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters that suit it; attaching
    // happens below, so attachToParent true needs a non-null parent to call addView on.
    View root = inflater.inflate(R.layout.activity_copyright_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the ID of the view that was not
    // found; for example, a tree with common_header but no tv_bqxx reports tv_bqxx.
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The nested binding is built from the header view found above and is not stored anywhere
      // except this binding's commonHeader field.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      // This cast throws ClassCastException if the layout's top view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_bqxx;
      TextView tvBqxx = rootView.findViewById(id);
      if (tvBqxx == null) {
        break missingId;
      }

      return new ActivityCopyrightInfoBinding((LinearLayout) rootView, binding_commonHeader, root,
          tvBqxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
