/*
 * Binds the activity_apps_center layout: a RecyclerView, a YYGLItemsView, a content FrameLayout, a
 * RadiusLinearLayout group and a text label. Unlike the lookups in the other bindings, these IDs
 * all come from the app's own R class. The root is exposed twice, as the private value behind
 * getRoot and as the public root field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.YYGLItemsView;

public final class ActivityAppsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final YYGLItemsView cyyy;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The same object as rootView, published as a public field because the layout's top element
   * carries an ID of its own.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusLinearLayout typeGroup;

  @NonNull
  public final TextView typeName;

  private ActivityAppsCenterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView apps,
      @NonNull YYGLItemsView cyyy, @NonNull FrameLayout flContent, @NonNull LinearLayout root,
      @NonNull RadiusLinearLayout typeGroup, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.apps = apps;
    this.cyyy = cyyy;
    this.flContent = flContent;
    this.root = root;
    this.typeGroup = typeGroup;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true, addView on the
    // non-null parent does that.
    View root = inflater.inflate(R.layout.activity_apps_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing view's ID to the error path.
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

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The root field needs no lookup or null check: it is the bound view itself, cast to
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.type_group;
      RadiusLinearLayout typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // Both the rootView argument and root point to the same LinearLayout, so getRoot() and root
      // are identical.
      return new ActivityAppsCenterBinding((LinearLayout) rootView, apps, cyyy, flContent, root,
          typeGroup, typeName);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
