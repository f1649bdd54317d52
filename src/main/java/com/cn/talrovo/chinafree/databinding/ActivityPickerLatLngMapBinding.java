/*
 * Binds the activity_picker_lat_lng_map layout: a shared header and a FrameLayout content area
 * under a LinearLayout root. inflate creates the views and passes them to bind. bind resolves the
 * header, binds it through LayoutCommonHeaderBinding, then looks up the content frame.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityPickerLatLngMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout root;

  private ActivityPickerLatLngMapBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull FrameLayout flContent,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.flContent = flContent;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerLatLngMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerLatLngMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached, and addView does the attach only
    // when requested. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_picker_lat_lng_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerLatLngMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The header binding is created before fl_content is checked. If fl_content is missing, that
      // header binding is dropped and the exception reports fl_content.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // root is the cast root view itself, the same instance getRoot() returns. A non-LinearLayout
      // top element raises ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityPickerLatLngMapBinding((LinearLayout) rootView, binding_commonHeader,
          flContent, root);
    }
    // id holds whichever lookup failed last, common_header or fl_content. Its resource name is
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
