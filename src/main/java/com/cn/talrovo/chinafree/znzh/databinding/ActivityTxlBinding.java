/*
 * Binds the activity_txl layout: two RecyclerViews, a ViewPager2, a PointsView, a rounded input
 * field, a TextView, and an included header held as its own nested binding. inflate creates the
 * tree and calls bind, which looks up each view in a fixed order and throws with the name of the
 * first one missing. The header view found under R.id.title is not stored directly but is handed
 * to LayoutZhzhCommonHeaderBinding.bind, and the resulting binding is kept in title.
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
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.znzh.R;
import com.cn.talrovo.chinafree.znzh.widget.PointsView;

public final class ActivityTxlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ViewPager2 headPage;

  @NonNull
  public final RadiusEditText input;

  @NonNull
  public final TextView ldlq;

  @NonNull
  public final PointsView points;

  /**
   * Same object as rootView: bind assigns the root view itself here with no lookup, so this can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding for the view found under R.id.title, not a View itself.
   */
  @NonNull
  public final LayoutZhzhCommonHeaderBinding title;

  @NonNull
  public final RecyclerView titles;

  private ActivityTxlBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentList,
      @NonNull ViewPager2 headPage, @NonNull RadiusEditText input, @NonNull TextView ldlq,
      @NonNull PointsView points, @NonNull LinearLayout root,
      @NonNull LayoutZhzhCommonHeaderBinding title, @NonNull RecyclerView titles) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.headPage = headPage;
    this.input = input;
    this.ldlq = ldlq;
    this.points = points;
    this.root = root;
    this.title = title;
    this.titles = titles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout parameters, and addView below
    // attaches on request, needing a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_txl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content_list, head_page, input, ldlq, points, title, titles; id is
    // updated before each one, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.head_page;
      ViewPager2 headPage = (ViewPager2) rootView.findViewById(id);
      if (headPage == null) {
        break missingId;
      }

      id = R.id.input;
      RadiusEditText input = (RadiusEditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ldlq;
      TextView ldlq = (TextView) rootView.findViewById(id);
      if (ldlq == null) {
        break missingId;
      }

      id = R.id.points;
      PointsView points = (PointsView) rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      // No lookup is needed here, so this step cannot break out of the block; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      // Found as a plain View because it is passed to the header binding's bind rather than stored
      // in a field.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title lookup succeeded, so the header binding always receives a
      // non-null view.
      LayoutZhzhCommonHeaderBinding binding_title = LayoutZhzhCommonHeaderBinding.bind(title);

      id = R.id.titles;
      RecyclerView titles = (RecyclerView) rootView.findViewById(id);
      if (titles == null) {
        break missingId;
      }

      return new ActivityTxlBinding((LinearLayout) rootView, contentList, headPage, input, ldlq,
          points, root, binding_title, titles);
    }
    // Reached only through a break, with id holding the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
