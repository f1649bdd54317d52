/*
 * Binds a conversation list in which the root itself is the SwipeRefreshLayout that wraps a
 * RecyclerView. inflate creates the tree and passes it to bind. bind looks up only the list by id;
 * refresh is the root cast to SwipeRefreshLayout. A missing list gives a NullPointerException
 * naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentYyjcConversationListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView: bind stores the cast root here, so getRoot and refresh return one
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentYyjcConversationListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYyjcConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attachToParent the returned root stays detached, and the caller must add it to a
    // container.
    View root = inflater.inflate(R.layout.fragment_yyjc_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcConversationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so it is the only way to reach the missing-id error below.
      id = com.cn.talrovo.chinafree.yyjc.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout raises a ClassCastException here instead of the
      // missing-id error.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new FragmentYyjcConversationListBinding((SwipeRefreshLayout) rootView, list, refresh);
    }
    // Here id can only be the list's id, since that is the one lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
