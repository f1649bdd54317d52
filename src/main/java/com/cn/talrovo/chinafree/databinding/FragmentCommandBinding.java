/*
 * Binds the fragment_command tree: a LinearLayout root holding a LinearLayout, a RecyclerView, a
 * SuperButton and two RadiusTextViews, exposed as final fields. inflate creates the tree and
 * passes its root to bind. bind resolves the five children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Only a complete set reaches the private
 * constructor, and the references never change afterwards.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

/**
 * Binding class for resource file R.layout.fragment_command.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FragmentCommandBinding implements ViewBinding {
  // Private root returned by getRoot.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final RadiusTextView tvInFree;

  @NonNull
  public final RadiusTextView tvOutFree;

  // Called only from bind, after all five lookups have returned views.
  private FragmentCommandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutIo,
      @NonNull RecyclerView rvList, @NonNull SuperButton stvSubmit,
      @NonNull RadiusTextView tvInFree, @NonNull RadiusTextView tvOutFree) {
    this.rootView = rootView;
    this.layoutIo = layoutIo;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.tvInFree = tvInFree;
    this.tvOutFree = tvOutFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.fragment_command, parent, false);
    // A true value with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each lookup first stores its id, so after a break id points at the view that was not found.
    // Views later in the order are never checked once one is missing.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_io;
      LinearLayout layoutIo = rootView.findViewById(id);
      if (layoutIo == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_inFree;
      RadiusTextView tvInFree = rootView.findViewById(id);
      if (tvInFree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_outFree;
      RadiusTextView tvOutFree = rootView.findViewById(id);
      if (tvOutFree == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentCommandBinding((LinearLayout) rootView, layoutIo, rvList, stvSubmit,
          tvInFree, tvOutFree);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
