/*
 * Binds the fragment_apps_center tree: a LinearLayout root with a RecyclerView, a YYGLItemsView, a
 * RadiusLinearLayout and a TextView, exposed as final fields. inflate creates the tree and gives
 * its root to bind. bind finds the four children by id, throws on the first absent one, and casts
 * the root for both the private rootView and the public root field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.YYGLItemsView;

/**
 * Binding class for resource file R.layout.fragment_apps_center.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FragmentAppsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final YYGLItemsView cyyy;

  // Same object as rootView, taken by cast in bind, not looked up by id.
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusLinearLayout typeGroup;

  @NonNull
  public final TextView typeName;

  // Called only by bind, once every lookup has succeeded, so all fields are non-null.
  private FragmentAppsCenterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView apps,
      @NonNull YYGLItemsView cyyy, @NonNull LinearLayout root,
      @NonNull RadiusLinearLayout typeGroup, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.apps = apps;
    this.cyyy = cyyy;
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
  public static FragmentAppsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not parent; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_apps_center, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the missing view. The
    // lookups run in the order apps, cyyy, type_group, type_name.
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

      // Taken from the root by cast, so it cannot be missing and needs no check. It sits between
      // lookups but leaves id unchanged, and it throws ClassCastException if the root is not a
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

      return new FragmentAppsCenterBinding((LinearLayout) rootView, apps, cyyy, root, typeGroup,
          typeName);
    }
    // Resolves the missing id to its resource name; for example, a layout without type_name throws
    // with that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
