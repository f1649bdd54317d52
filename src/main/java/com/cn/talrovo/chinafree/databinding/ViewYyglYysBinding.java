/*
 * Binds the RecyclerView and the title TextView of the view_yygl_yys resource. Unlike the other
 * bindings, it inflates directly into a parent it requires and then binds that parent. The root it
 * stores and returns from getRoot is therefore the caller's container, not a view created by the
 * inflation.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ViewYyglYysBinding implements ViewBinding {
  /**
   * Typed as plain View because, after inflate, it is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ViewYyglYysBinding(@NonNull View rootView, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYyglYysBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check throws NullPointerException with the message parent when the parent
    // argument is null, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload passes no attach flag, so the layout's views are added into parent; bind then
    // searches the whole parent, including any children it already held.
    inflater.inflate(R.layout.view_yygl_yys, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewYyglYysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list's id comes from another package's resource class, while title's id on the next lookup
      // comes from this module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewYyglYysBinding(rootView, list, title);
    }
    // Reached only through a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
