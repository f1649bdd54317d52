/*
 * Binds the activity_bind_account layout, whose only required child is the toolbar; inflate builds
 * the tree, and bind resolves the toolbar and pairs it with the root LinearLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityBindAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar titleToolbar;

  private ActivityBindAccountBinding(LinearLayout rootView, Toolbar titleToolbar) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBindAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so parent only supplies layout parameters; with
    // attachToParent true, a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindAccountBinding bind(View rootView) {
    // Leaving the block means a required view is missing; id holds its resource ID.
    int id;
    missingId: {
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Needs the layout's top element to be a LinearLayout; otherwise this cast throws
      // ClassCastException rather than the missing-view exception below.
      return new ActivityBindAccountBinding((LinearLayout) rootView, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
