/*
 * Binds the fragment_yak layout: a LinearLayout root holding an ImageView named back, a
 * RadiusEditText named input and a RecyclerView named list. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the three views in order and throws for the
 * first one it cannot find. The holder is only constructed when every lookup succeeds.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.znzh.R;

public final class FragmentYakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadiusEditText input;

  @NonNull
  public final RecyclerView list;

  private FragmentYakBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RadiusEditText input, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.back = back;
    this.input = input;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentYakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below via addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYakBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Lookups go back, input, list. Since id is reassigned before each, a layout missing both
      // input and list reports only input.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input;
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentYakBinding((LinearLayout) rootView, back, input, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
