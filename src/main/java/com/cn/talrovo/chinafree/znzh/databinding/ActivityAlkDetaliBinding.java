/*
 * View binding for the activity_alk_detali layout. inflate builds the view tree and hands its root
 * to bind. bind finds each required child by ID and wraps the nested header view in its own
 * LayoutZhzhCommonHeaderBinding. The first ID that cannot be found stops the lookup, and bind
 * throws a NullPointerException carrying that ID's resource name.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ActivityAlkDetaliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alContent;

  @NonNull
  public final TextView alTitle;

  /**
   * The same LinearLayout object as rootView, exposed publicly under the layout's own root ID
   * name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LayoutZhzhCommonHeaderBinding title;

  private ActivityAlkDetaliBinding(@NonNull LinearLayout rootView, @NonNull TextView alContent,
      @NonNull TextView alTitle, @NonNull LinearLayout root,
      @NonNull LayoutZhzhCommonHeaderBinding title) {
    this.rootView = rootView;
    this.alContent = alContent;
    this.alTitle = alTitle;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlkDetaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlkDetaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually means bind always receives the layout's own root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alk_detali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlkDetaliBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after any break id names exactly the
    // view that was absent.
    missingId: {
      id = R.id.al_content;
      TextView alContent = rootView.findViewById(id);
      if (alContent == null) {
        break missingId;
      }

      id = R.id.al_title;
      TextView alTitle = rootView.findViewById(id);
      if (alTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The header is bound from its own subtree, so its child lookups and failures follow that
      // binding's rules.
      LayoutZhzhCommonHeaderBinding titleBinding = LayoutZhzhCommonHeaderBinding.bind(title);

      return new ActivityAlkDetaliBinding((LinearLayout) rootView, alContent, alTitle, root,
          titleBinding);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
