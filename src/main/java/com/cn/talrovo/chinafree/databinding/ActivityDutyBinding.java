/*
 * Binds the activity_duty layout, a LinearLayout root holding a calendar area, a scrolling grouped
 * list, a toolbar and several text labels, to sixteen typed fields. inflate creates the tree and
 * always ends in bind. bind looks up each view by ID in a fixed order and stops at the first one
 * missing. It then throws a NullPointerException with that ID's resource name, so a returned
 * binding never has a null field. View IDs are drawn from the app's own R and from R classes of
 * other packages; only the integer values matter to findViewById.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.group.GroupRecyclerView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarLayout and CalendarView come from an external calendar library; this binding only
   * looks them up and leaves their setup to callers.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final ImageView ibCalendar;

  /**
   * Keeps the field name mCalendarView exactly as the resource ID, unlike the snake_case IDs that
   * are turned into camelCase fields.
   */
  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * GroupRecyclerView is the app's own widget class; the cast on lookup requires the view under
   * rcl_view to be that class or a subclass.
   */
  @NonNull
  public final GroupRecyclerView rclView;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as SuperButton despite the tv prefix, so it is cast to SuperButton and not TextView on
   * lookup.
   */
  @NonNull
  public final SuperButton tvSubmit;

  @NonNull
  public final TextView tvYear;

  /**
   * Takes all sixteen views plus the root. Each argument has been null-checked by bind before this
   * runs.
   */
  private ActivityDutyBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull FrameLayout flCurrent,
      @NonNull FrameLayout flSwitch, @NonNull ImageView ibCalendar,
      @NonNull CalendarView mCalendarView, @NonNull NestedScrollView nestedScrollView,
      @NonNull GroupRecyclerView rclView, @NonNull RelativeLayout rlTool,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvCancel, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvLunar, @NonNull TextView tvMonthDay, @NonNull TextView tvSelect,
      @NonNull SuperButton tvSubmit, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.flCurrent = flCurrent;
    this.flSwitch = flSwitch;
    this.ibCalendar = ibCalendar;
    this.mCalendarView = mCalendarView;
    this.nestedScrollView = nestedScrollView;
    this.rclView = rclView;
    this.rlTool = rlTool;
    this.titleToolbar = titleToolbar;
    this.tvCancel = tvCancel;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built without a parent and not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up; after a break it names the missing view for the
    // exception message.
    int id;
    // Sixteen lookups in field order, from calendarLayout to tv_year. For example, with every view
    // present except tv_cancel, nine lookups succeed, the tenth breaks, and the last six are never
    // tried.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fl_current;
      FrameLayout flCurrent = rootView.findViewById(id);
      if (flCurrent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fl_switch;
      FrameLayout flSwitch = rootView.findViewById(id);
      if (flSwitch == null) {
        break missingId;
      }

      // ib_calendar, nestedScrollView and rl_tool use the app's own R, while their neighbours use
      // other packages' R classes; mixing sources works because lookup compares integer IDs only.
      id = R.id.ib_calendar;
      ImageView ibCalendar = rootView.findViewById(id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.mCalendarView;
      // If a view of a different class carries this ID, the assignment cast throws
      // ClassCastException rather than reaching the null check.
      CalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rcl_view;
      GroupRecyclerView rclView = rootView.findViewById(id);
      if (rclView == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // tv_cancel is resolved from yet another package's R class than tv_current_day and the
      // following labels.
      id = com.talrovo.pnas.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_current_day;
      TextView tvCurrentDay = rootView.findViewById(id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of activity_duty; any other root type
      // throws ClassCastException.
      return new ActivityDutyBinding((LinearLayout) rootView, calendarLayout, flCurrent, flSwitch,
          ibCalendar, mCalendarView, nestedScrollView, rclView, rlTool, titleToolbar, tvCancel,
          tvCurrentDay, tvLunar, tvMonthDay, tvSelect, tvSubmit, tvYear);
    }
    // getResourceName gives the full package:type/entry form of the missing ID, which is more
    // useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
