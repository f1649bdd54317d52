/*
 * Wraps layout pop_sjcj_add_type_layout: a RelativeLayout root containing a single RecyclerView.
 * inflate creates the tree and hands it to bind. bind requires the RecyclerView to be present and
 * otherwise throws a NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopSjcjAddTypeLayoutBinding implements ViewBinding {
  /**
   * The same object as rlPopRoot, since bind supplies the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPopRoot;

  private PopSjcjAddTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPopRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlPopRoot = rlPopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSjcjAddTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSjcjAddTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation so the new root is returned. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_sjcj_add_type_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSjcjAddTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from com.galsafen.imlibrary.R, so the layout must use that recyclerView id.
      id = com.galsafen.imlibrary.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      return new PopSjcjAddTypeLayoutBinding((RelativeLayout) rootView, recyclerView, rlPopRoot);
    }
    // With only one lookup, the id reported here can only be recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
