/*
 * Binds the activity_jcj_zd_tj layout: the inflate overloads inflate it and hand the root to bind,
 * which resolves three TextViews and a nested header. The header is wrapped in its own
 * LayoutCommonHeaderBinding. The root LinearLayout is exposed twice, through getRoot() and the
 * public root field, and both refer to the same object.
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

public final class ActivityJcjZdTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvJqClz;

  @NonNull
  public final TextView tvJqDcl;

  @NonNull
  public final TextView tvJqZs;

  private ActivityJcjZdTjBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull LinearLayout root,
      @NonNull TextView tvJqClz, @NonNull TextView tvJqDcl, @NonNull TextView tvJqZs) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.root = root;
    this.tvJqClz = tvJqClz;
    this.tvJqDcl = tvJqDcl;
    this.tvJqZs = tvJqZs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJcjZdTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJcjZdTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root; the view is added to parent only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_jcj_zd_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJcjZdTjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The header is looked up as a plain View and null-checked before
      // LayoutCommonHeaderBinding.bind sees it, so a missing header is reported under this id.
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      // No lookup is needed: the field is the passed-in view itself, so the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_jq_clz;
      TextView tvJqClz = rootView.findViewById(id);
      if (tvJqClz == null) {
        break missingId;
      }

      id = R.id.tv_jq_dcl;
      TextView tvJqDcl = rootView.findViewById(id);
      if (tvJqDcl == null) {
        break missingId;
      }

      id = R.id.tv_jq_zs;
      TextView tvJqZs = rootView.findViewById(id);
      if (tvJqZs == null) {
        break missingId;
      }

      return new ActivityJcjZdTjBinding((LinearLayout) rootView, binding_commonHeader, root,
          tvJqClz, tvJqDcl, tvJqZs);
    }
    // id still holds whichever lookup broke out first; it is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
