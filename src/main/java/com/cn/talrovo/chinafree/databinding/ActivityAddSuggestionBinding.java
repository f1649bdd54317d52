package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * View binding for the add-suggestion screen. The header is wrapped in its own binding.
 */
public final class ActivityAddSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final EditText retYjjy;

  @NonNull
  public final LinearLayout rllZpr;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView submitYjjy;

  private ActivityAddSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull EditText retYjjy,
      @NonNull LinearLayout rllZpr, @NonNull LinearLayout root, @NonNull TextView submitYjjy) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.retYjjy = retYjjy;
    this.rllZpr = rllZpr;
    this.root = root;
    this.submitYjjy = submitYjjy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.ret_yjjy;
      EditText retYjjy = rootView.findViewById(id);
      if (retYjjy == null) {
        break missingId;
      }

      id = R.id.rll_zpr;
      LinearLayout rllZpr = rootView.findViewById(id);
      if (rllZpr == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.submit_yjjy;
      TextView submitYjjy = rootView.findViewById(id);
      if (submitYjjy == null) {
        break missingId;
      }

      return new ActivityAddSuggestionBinding((LinearLayout) rootView, binding_commonHeader, retYjjy,
          rllZpr, root, submitYjjy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
