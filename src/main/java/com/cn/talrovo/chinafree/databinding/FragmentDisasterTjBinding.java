/*
 * Binds the fragment_disaster_tj layout, rooted in a LinearLayout, into references to two
 * LinearLayout groups and two TextViews. inflate produces the tree and calls bind, which looks
 * each child up by id in field order. The binding is built only when all four are present;
 * otherwise bind throws a NullPointerException naming the first missing id.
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

public final class FragmentDisasterTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clGroup;

  @NonNull
  public final LinearLayout dwGroup;

  @NonNull
  public final TextView tvCl;

  @NonNull
  public final TextView tvDw;

  private FragmentDisasterTjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clGroup,
      @NonNull LinearLayout dwGroup, @NonNull TextView tvCl, @NonNull TextView tvDw) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.dwGroup = dwGroup;
    this.tvCl = tvCl;
    this.tvDw = tvDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisasterTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand, so parent still supplies layout params;
   * true for attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentDisasterTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disaster_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterTjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id holding the failing value, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.cl_group;
      LinearLayout clGroup = rootView.findViewById(id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.dw_group;
      LinearLayout dwGroup = rootView.findViewById(id);
      if (dwGroup == null) {
        break missingId;
      }

      // This id comes from another module's R class while the others come from this module's;
      // matching is by int value only.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_cl;
      TextView tvCl = rootView.findViewById(id);
      if (tvCl == null) {
        break missingId;
      }

      id = R.id.tv_dw;
      TextView tvDw = rootView.findViewById(id);
      if (tvDw == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentDisasterTjBinding((LinearLayout) rootView, clGroup, dwGroup, tvCl, tvDw);
    }
    // Reached only through a break; getResourceName renders the id as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
