/*
 * Gives typed references to the views of the fragment_yyjc_txl layout: two RecyclerViews, a
 * ViewPager2, an edit field, a text view and a PointsView. inflate builds the view tree and passes
 * its top view to bind. bind looks up each child by id and fills the fields through the private
 * constructor, or throws with the name of the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.znzh.widget.PointsView;

public final class FragmentYyjcTxlBinding implements ViewBinding {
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
   * This is the same object as rootView, exposed publicly under the layout's own id for its top
   * view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView titles;

  private FragmentYyjcTxlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull ViewPager2 headPage,
      @NonNull RadiusEditText input, @NonNull TextView ldlq, @NonNull PointsView points,
      @NonNull LinearLayout root, @NonNull RecyclerView titles) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.headPage = headPage;
    this.input = input;
    this.ldlq = ldlq;
    this.points = points;
    this.root = root;
    this.titles = titles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYyjcTxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; a true attachToParent with a null
    // parent throws on the next line.
    View root = inflater.inflate(R.layout.fragment_yyjc_txl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcTxlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent id looked up, so the exception after this block names the
    // one that failed.
    missingId: {
      id = R.id.content_list;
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

      // root needs no lookup because it is the top view itself, cast. Because id is not changed
      // here, a failure can never be reported under root's id; if the top view is not a
      // LinearLayout, the cast throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.titles;
      RecyclerView titles = rootView.findViewById(id);
      if (titles == null) {
        break missingId;
      }

      return new FragmentYyjcTxlBinding((LinearLayout) rootView, contentList, headPage, input, ldlq,
          points, root, titles);
    }
    // Turns the failing int id into its "package:id/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
