/*
 * Binds the fragment_qhtb_lddw layout: a RecyclerView, a RadiusTextView, a pull-to-refresh
 * container and a toolbar, each found by id once and kept in a final field. inflate builds the
 * view tree and hands it to bind. bind alone checks every child and calls the private constructor,
 * so a returned binding never has a null field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentQhtbLddwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar titleToolbar;

  private FragmentQhtbLddwBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RadiusTextView submit, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.submit = submit;
    this.swipeLayout = swipeLayout;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQhtbLddwBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQhtbLddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root rather than parent, and
    // bind needs that root as rootView.
    View root = inflater.inflate(R.layout.fragment_qhtb_lddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQhtbLddwBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if it is missing.
    int id;
    // Lookups run in the order rvList, submit, swipeLayout, titleToolbar. The first null one ends
    // the block and its id is the one reported; later ones are not checked.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(com.galsafen.imlibrary.R.id.title_toolbar);
      if (titleToolbar == null) {
        break missingId;
      }

      return new FragmentQhtbLddwBinding((LinearLayout) rootView, rvList, submit, swipeLayout,
          titleToolbar);
    }
    // If id is not a known resource, getResourceName itself throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
