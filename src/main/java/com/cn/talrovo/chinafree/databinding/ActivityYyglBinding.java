package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.YYGLItemsView;

/**
 * View binding for the app-management screen: the pinned apps and the list of app groups.
 */
public final class ActivityYyglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final YYGLItemsView cyyy;

  @NonNull
  public final LinearLayout root;

  private ActivityYyglBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView apps,
      @NonNull YYGLItemsView cyyy, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.apps = apps;
    this.cyyy = cyyy;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYyglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYyglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yygl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYyglBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.apps;
      RecyclerView apps = rootView.findViewById(id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.cyyy;
      YYGLItemsView cyyy = rootView.findViewById(id);
      if (cyyy == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ActivityYyglBinding((LinearLayout) rootView, apps, cyyy, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
