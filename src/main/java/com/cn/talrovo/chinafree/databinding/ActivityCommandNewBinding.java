/*
 * Builds a typed handle on the activity_command_new layout, whose LinearLayout root holds a
 * toolbar, a RadiusTextView and a NoScrollViewPager. Both inflate overloads end in bind. bind
 * finds the three views in order and throws NullPointerException naming the first absent id, so a
 * built instance holds all three.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoScrollViewPager;

public final class ActivityCommandNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusTextView tvChange;

  @NonNull
  public final NoScrollViewPager viewPager1;

  private ActivityCommandNewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar titleToolbar,
      @NonNull RadiusTextView tvChange, @NonNull NoScrollViewPager viewPager1) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.tvChange = tvChange;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflated root, not parent, is returned. Attaching, if requested,
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_command_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // If only viewPager1 is missing, titleToolbar and tvChange have been found and id is
    // R.id.viewPager1 when the block is left.
    missingId: {
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RadiusTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.viewPager1;
      NoScrollViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommandNewBinding((LinearLayout) rootView, titleToolbar, tvChange,
          viewPager1);
    }
    // getResourceName yields the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
