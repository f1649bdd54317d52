/*
 * Binds the first home screen, a LinearLayout root holding a FrameLayout for content. inflate
 * creates the tree and calls bind. bind finds the frame by id and casts the root. If the frame is
 * absent, it throws a NullPointerException naming the id.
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

public final class FragmentYyjcFirstHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for content; it is only referenced here, and nothing is placed in it in this class.
   */
  @NonNull
  public final FrameLayout flContent;

  private FragmentYyjcFirstHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYyjcFirstHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcFirstHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching needs attachToParent and a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_yyjc_first_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcFirstHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from this package's own R class, while the other bindings take theirs from
      // other R classes.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentYyjcFirstHomeBinding((LinearLayout) rootView, flContent);
    }
    // Reached only when the frame lookup returns null, so the message always names fl_content's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
