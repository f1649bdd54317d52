/*
 * Exposes the views of the fragment_major_events_detail layout, a rounded linear root containing a
 * LinearLayout, three SuperTextView rows and a TextView, through typed public fields. inflate
 * produces the tree and passes its root to bind. bind looks up the five children in declaration
 * order, stops at the first one missing and throws with that child's resource name, so a returned
 * binding has every field set.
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

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentMajorEventsDetailBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SuperTextView stvLddw;

  @NonNull
  public final SuperTextView stvXcwxxfz;

  @NonNull
  public final SuperTextView stvZddw;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private FragmentMajorEventsDetailBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull SuperTextView stvLddw,
      @NonNull SuperTextView stvXcwxxfz, @NonNull SuperTextView stvZddw,
      @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.stvLddw = stvLddw;
    this.stvXcwxxfz = stvXcwxxfz;
    this.stvZddw = stvZddw;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajorEventsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without container layout
    // parameters; a caller adding getRoot() later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajorEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_major_events_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajorEventsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups go in field order: with both stv_xcwxxfz and tvDescribe absent, the break happens at
    // stv_xcwxxfz and only that name is reported.
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_lddw;
      SuperTextView stvLddw = (SuperTextView) rootView.findViewById(id);
      if (stvLddw == null) {
        break missingId;
      }

      id = R.id.stv_xcwxxfz;
      SuperTextView stvXcwxxfz = (SuperTextView) rootView.findViewById(id);
      if (stvXcwxxfz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_zddw;
      SuperTextView stvZddw = (SuperTextView) rootView.findViewById(id);
      if (stvZddw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvDescribe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      return new FragmentMajorEventsDetailBinding((RadiusLinearLayout) rootView, llLayout, stvLddw,
          stvXcwxxfz, stvZddw, tvDescribe);
    }
    // getResourceName resolves the id recorded before the break into a package:id/name string,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
