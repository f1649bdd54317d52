/*
 * Binds the activity_txl_znzh layout, whose root is a LinearLayout, to typed references for two
 * recycler lists, a ViewPager2, a radius edit field, a text view, a PointsView and a nested header
 * binding. inflate creates the view tree and passes its root to bind. bind resolves the children
 * in a fixed order and fails fast on the first missing one. The root itself is exposed twice, as
 * getRoot() and as the root field.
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

public final class ActivityTxlZnzhBinding implements ViewBinding {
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
   * Same object as the one getRoot returns, because bind assigns the cast root view instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding rather than a view, built from the view found under R.id.title.
   */
  @NonNull
  public final LayoutZhzhCommonHeaderBinding title;

  @NonNull
  public final RecyclerView titles;

  private ActivityTxlZnzhBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull ViewPager2 headPage,
      @NonNull RadiusEditText input, @NonNull TextView ldlq, @NonNull PointsView points,
      @NonNull LinearLayout root, @NonNull LayoutZhzhCommonHeaderBinding title,
      @NonNull RecyclerView titles) {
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
  public static ActivityTxlZnzhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxlZnzhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only contributes layout parameters. A true attachToParent
    // then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_txl_znzh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxlZnzhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_list;
      // Lookups pass the shared id local, so the variable that drives the error message is the
      // same one used for the search. Later steps are skipped once one view is absent.
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.head_page;
      ViewPager2 headPage = rootView.findViewById(id);
      if (headPage == null) {
        break missingId;
      }

      id = R.id.input;
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ldlq;
      TextView ldlq = rootView.findViewById(id);
      if (ldlq == null) {
        break missingId;
      }

      id = R.id.points;
      PointsView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      // No lookup or null check here, since the field is the bound root itself. A non-LinearLayout
      // root fails this cast with ClassCastException before the remaining lookups.
      LinearLayout root = (LinearLayout) rootView;

      // Only checks that the header view exists. Its children are resolved by
      // LayoutZhzhCommonHeaderBinding.bind on the next line, so a failure inside that call comes
      // from the header binding, not from this method's error path.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutZhzhCommonHeaderBinding binding_title = LayoutZhzhCommonHeaderBinding.bind(title);

      id = R.id.titles;
      RecyclerView titles = rootView.findViewById(id);
      if (titles == null) {
        break missingId;
      }

      return new ActivityTxlZnzhBinding((LinearLayout) rootView, contentList, headPage, input, ldlq,
          points, root, binding_title, titles);
    }
    // Reports the first missing ID by full resource name. For example, if head_page is absent the
    // message ends with its id/head_page name and content_list was the only view found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
