/*
 * Holds typed references to a RelativeLayout root and three RelativeLayout children. inflate
 * builds the tree and bind resolves each child by ID in a fixed order. The binding is constructed
 * only when all three are found; otherwise bind throws a NullPointerException that names the first
 * missing ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlGiveAnEncore;

  @NonNull
  public final RelativeLayout rlReturnTempTeam;

  private LayoutFloatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlGiveAnEncore,
      @NonNull RelativeLayout rlReturnTempTeam) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlGiveAnEncore = rlGiveAnEncore;
    this.rlReturnTempTeam = rlReturnTempTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_give_an_encore;
      RelativeLayout rlGiveAnEncore = rootView.findViewById(id);
      if (rlGiveAnEncore == null) {
        break missingId;
      }

      id = R.id.rl_return_temp_team;
      RelativeLayout rlReturnTempTeam = rootView.findViewById(id);
      if (rlReturnTempTeam == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type is reported as ClassCastException
      // after all three children are found.
      return new LayoutFloatViewBinding((RelativeLayout) rootView, rlContent, rlGiveAnEncore,
          rlReturnTempTeam);
    }
    // For example, with rl_content present but rl_give_an_encore absent, the message names
    // rl_give_an_encore and rl_return_temp_team is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
