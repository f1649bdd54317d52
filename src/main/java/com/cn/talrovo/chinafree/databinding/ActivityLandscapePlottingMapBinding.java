/*
 * Binds the activity_landscape_plotting_map layout, a LinearLayout with a Button and a FrameLayout
 * content area. The inflate overloads create the view tree and hand it to bind. bind checks the
 * required children in order and returns a holder whose public fields expose them.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityLandscapePlottingMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout root;

  private ActivityLandscapePlottingMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTest, @NonNull FrameLayout flContent, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.flContent = flContent;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapePlottingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapePlottingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is a separate step
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landscape_plotting_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapePlottingMapBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order: btn_test first, then fl_content. A break out of this labeled
    // block skips construction and goes to the error path.
    missingId: {
      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // root is a second reference to rootView itself, not a child lookup, so it cannot be
      // missing. It fails only with ClassCastException if the top element is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityLandscapePlottingMapBinding((LinearLayout) rootView, btnTest, flContent,
          root);
    }
    // Turns the int id left in id into a readable resource name for the exception message, such as
    // the name of btn_test when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
