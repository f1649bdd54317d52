/*
 * Binds a layout with a LinearLayout root to seventeen child views, among them a CalendarLayout
 * and CalendarView from com.haibin.calendarview, a YyjcZbMonthView, a GroupRecyclerView, a
 * NestedScrollView and a Toolbar. Their ids come from three packages: this app,
 * com.cn.talrovo.chinafree.yyjc and com.galsafen.imlibrary. inflate builds the tree and hands it
 * to bind, which resolves the views by id in a fixed order. bind constructs the holder only when
 * none is missing; the first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.YyjcZbMonthView;
import com.cn.talrovo.chinafree.widget.group.GroupRecyclerView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view in the same tree.
 */
public final class ActivityYyjcDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RadiusLinearLayout llDd;

  @NonNull
  public final LinearLayout llListGroup;

  @NonNull
  public final LinearLayout llMineDuty;

  @NonNull
  public final RadiusLinearLayout llSczd;

  @NonNull
  public final RadiusLinearLayout llZd;

  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final YyjcZbMonthView monthView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GroupRecyclerView rclView;

  /**
   * Same reference as rootView; it is listed among the fields but never looked up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvSczd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZd;

  /**
   * Only assigns fields; no null checks happen here, because bind has already checked each lookup.
   */
  private ActivityYyjcDutyBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull LinearLayout llDate,
      @NonNull RadiusLinearLayout llDd, @NonNull LinearLayout llListGroup,
      @NonNull LinearLayout llMineDuty, @NonNull RadiusLinearLayout llSczd,
      @NonNull RadiusLinearLayout llZd, @NonNull CalendarView mCalendarView,
      @NonNull YyjcZbMonthView monthView, @NonNull NestedScrollView nestedScrollView,
      @NonNull GroupRecyclerView rclView, @NonNull LinearLayout root,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvDate, @NonNull TextView tvDd,
      @NonNull TextView tvSczd, @NonNull TextView tvTitle, @NonNull TextView tvZd) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.llDate = llDate;
    this.llDd = llDd;
    this.llListGroup = llListGroup;
    this.llMineDuty = llMineDuty;
    this.llSczd = llSczd;
    this.llZd = llZd;
    this.mCalendarView = mCalendarView;
    this.monthView = monthView;
    this.nestedScrollView = nestedScrollView;
    this.rclView = rclView;
    this.root = root;
    this.titleToolbar = titleToolbar;
    this.tvDate = tvDate;
    this.tvDd = tvDd;
    this.tvSczd = tvSczd;
    this.tvTitle = tvTitle;
    this.tvZd = tvZd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYyjcDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYyjcDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which is the view bind must receive,
    // and passing parent still lets it build matching layout params. addView attaches the view
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_yyjc_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYyjcDutyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // calendarLayout, mCalendarView, rcl_view and tv_date use ids from the yyjc package, while
      // title_toolbar and tv_title use imlibrary ids. The layout must carry those exact ids for
      // the lookups to succeed.
      id = com.cn.talrovo.chinafree.yyjc.R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_dd;
      RadiusLinearLayout llDd = rootView.findViewById(id);
      if (llDd == null) {
        break missingId;
      }

      id = R.id.ll_list_group;
      LinearLayout llListGroup = rootView.findViewById(id);
      if (llListGroup == null) {
        break missingId;
      }

      id = R.id.ll_mine_duty;
      LinearLayout llMineDuty = rootView.findViewById(id);
      if (llMineDuty == null) {
        break missingId;
      }

      id = R.id.ll_sczd;
      RadiusLinearLayout llSczd = rootView.findViewById(id);
      if (llSczd == null) {
        break missingId;
      }

      id = R.id.ll_zd;
      RadiusLinearLayout llZd = rootView.findViewById(id);
      if (llZd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.mCalendarView;
      CalendarView mCalendarView = rootView.findViewById(id);
      if (mCalendarView == null) {
        break missingId;
      }

      // The generic findViewById result is cast to YyjcZbMonthView on assignment. A view with this
      // id but another type therefore throws ClassCastException instead of reaching the missing-id
      // branch, and the same holds for every typed lookup here.
      id = R.id.month_view;
      YyjcZbMonthView monthView = rootView.findViewById(id);
      if (monthView == null) {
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

      // The root cast sits between lookups, so if ll_date is missing the NullPointerException is
      // thrown before the root type is ever checked.
      LinearLayout root = (LinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = rootView.findViewById(id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_sczd;
      TextView tvSczd = rootView.findViewById(id);
      if (tvSczd == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zd;
      TextView tvZd = rootView.findViewById(id);
      if (tvZd == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap would compile without error.
      return new ActivityYyjcDutyBinding((LinearLayout) rootView, calendarLayout, llDate, llDd,
          llListGroup, llMineDuty, llSczd, llZd, mCalendarView, monthView, nestedScrollView,
          rclView, root, titleToolbar, tvDate, tvDd, tvSczd, tvTitle, tvZd);
    }
    // For example, if calendarLayout and ll_date are found but ll_dd is not, id still holds
    // ll_dd's id here and the message ends with a name of the form package:id/ll_dd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
