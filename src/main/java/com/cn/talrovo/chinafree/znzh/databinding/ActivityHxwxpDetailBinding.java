/*
 * View binding for the activity_hxwxp_detail layout: a RecyclerView, a TextView and a nested
 * common header under a LinearLayout root. inflate creates the tree and calls bind. bind resolves
 * the children by ID and builds the header's own binding from the title view. A missing ID ends
 * the lookup with a NullPointerException that names it.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ActivityHxwxpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView mc;

  /**
   * The same object as rootView, published under the name of the layout root's own ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LayoutZhzhCommonHeaderBinding title;

  private ActivityHxwxpDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView mc, @NonNull LinearLayout root,
      @NonNull LayoutZhzhCommonHeaderBinding title) {
    this.rootView = rootView;
    this.list = list;
    this.mc = mc;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxwxpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxwxpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after detached inflation, so bind sees the layout root;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_hxwxp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxwxpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID before searching, so a break leaves id on the first missing view.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      // The root needs no lookup; it is the passed view cast to LinearLayout, which throws
      // ClassCastException for another root type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested header gets its own binding built from the title subtree.
      LayoutZhzhCommonHeaderBinding titleBinding = LayoutZhzhCommonHeaderBinding.bind(title);

      return new ActivityHxwxpDetailBinding((LinearLayout) rootView, list, mc, root, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
