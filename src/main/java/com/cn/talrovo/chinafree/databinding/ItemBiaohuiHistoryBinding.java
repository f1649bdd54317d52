/*
 * Binds item_biaohui_history, whose whole layout is a single SuperTextView, so there are no child
 * lookups. inflate builds the view and bind wraps it. stvPlot and the root are the same object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemBiaohuiHistoryBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvPlot;

  private ItemBiaohuiHistoryBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvPlot) {
    this.rootView = rootView;
    this.stvPlot = stvPlot;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiaohuiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiaohuiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; addView below attaches the root when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_biaohui_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiaohuiHistoryBinding bind(@NonNull View rootView) {
    // With no ids to search, this explicit check is the only null guard. It throws
    // NullPointerException with the message rootView instead of the missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the plot view itself, and a root of another type throws ClassCastException.
    SuperTextView stvPlot = (SuperTextView) rootView;

    return new ItemBiaohuiHistoryBinding((SuperTextView) rootView, stvPlot);
  }
}
