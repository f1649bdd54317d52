/*
 * Holds typed references to the views of the dialog_jcj_tj_filter layout so callers can reach each
 * filter control without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root to bind directly.
 * bind resolves all eighteen child views in a fixed order and fails with a NullPointerException
 * naming the first absent id. Only after every lookup succeeds does it build the instance, so a
 * returned binding never holds a null field. getRoot returns the LinearLayout that bind received.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class DialogJcjTjFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadiusTextView confirm;

  @NonNull
  public final RadiusLinearLayout deptGroup;

  @NonNull
  public final RadiusTextView endTime;

  @NonNull
  public final RadiusLinearLayout jqdjGroup;

  @NonNull
  public final RadiusLinearLayout jqlxGroup;

  @NonNull
  public final RadiusTextView startTime;

  @NonNull
  public final RadiusTextView tvBn;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final RadiusTextView tvJd;

  @NonNull
  public final TextView tvJqdj;

  @NonNull
  public final TextView tvJqlx;

  @NonNull
  public final RadiusTextView tvJt;

  @NonNull
  public final RadiusTextView tvMonth;

  @NonNull
  public final RadiusTextView tvWeek;

  @NonNull
  public final TextView tvXzqu;

  @NonNull
  public final RadiusLinearLayout xzquGroup;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogJcjTjFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull ImageView close, @NonNull RadiusTextView confirm,
      @NonNull RadiusLinearLayout deptGroup, @NonNull RadiusTextView endTime,
      @NonNull RadiusLinearLayout jqdjGroup, @NonNull RadiusLinearLayout jqlxGroup,
      @NonNull RadiusTextView startTime, @NonNull RadiusTextView tvBn, @NonNull TextView tvDept,
      @NonNull RadiusTextView tvJd, @NonNull TextView tvJqdj, @NonNull TextView tvJqlx,
      @NonNull RadiusTextView tvJt, @NonNull RadiusTextView tvMonth, @NonNull RadiusTextView tvWeek,
      @NonNull TextView tvXzqu, @NonNull RadiusLinearLayout xzquGroup) {
    this.rootView = rootView;
    this.clear = clear;
    this.close = close;
    this.confirm = confirm;
    this.deptGroup = deptGroup;
    this.endTime = endTime;
    this.jqdjGroup = jqdjGroup;
    this.jqlxGroup = jqlxGroup;
    this.startTime = startTime;
    this.tvBn = tvBn;
    this.tvDept = tvDept;
    this.tvJd = tvJd;
    this.tvJqdj = tvJqdj;
    this.tvJqlx = tvJqlx;
    this.tvJt = tvJt;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvXzqu = tvXzqu;
    this.xzquGroup = xzquGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJcjTjFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJcjTjFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still passed so the inflater can build
    // layout params for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_jcj_tj_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogJcjTjFilterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies exactly the view that was
    // absent.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error path below; the block ends
    // in a return, so leaving it any other way means a view was missing.
    missingId: {
      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RadiusTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // This id comes from another module's R class rather than the app's own, as does tv_dept
      // below, so the layout must use those ids.
      id = com.cn.talrovo.chinafree.yyjc.R.id.dept_group;
      RadiusLinearLayout deptGroup = rootView.findViewById(id);
      if (deptGroup == null) {
        break missingId;
      }

      id = R.id.end_time;
      RadiusTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.jqdj_group;
      RadiusLinearLayout jqdjGroup = rootView.findViewById(id);
      if (jqdjGroup == null) {
        break missingId;
      }

      id = R.id.jqlx_group;
      RadiusLinearLayout jqlxGroup = rootView.findViewById(id);
      if (jqlxGroup == null) {
        break missingId;
      }

      id = R.id.start_time;
      RadiusTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_bn;
      RadiusTextView tvBn = rootView.findViewById(id);
      if (tvBn == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      RadiusTextView tvJd = rootView.findViewById(id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_jqdj;
      TextView tvJqdj = rootView.findViewById(id);
      if (tvJqdj == null) {
        break missingId;
      }

      id = R.id.tv_jqlx;
      TextView tvJqlx = rootView.findViewById(id);
      if (tvJqlx == null) {
        break missingId;
      }

      id = R.id.tv_jt;
      RadiusTextView tvJt = rootView.findViewById(id);
      if (tvJt == null) {
        break missingId;
      }

      id = R.id.tv_month;
      RadiusTextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      RadiusTextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_xzqu;
      TextView tvXzqu = rootView.findViewById(id);
      if (tvXzqu == null) {
        break missingId;
      }

      id = R.id.xzqu_group;
      RadiusLinearLayout xzquGroup = rootView.findViewById(id);
      if (xzquGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast is unchecked and fails
      // here if the root is not a LinearLayout.
      return new DialogJcjTjFilterBinding((LinearLayout) rootView, clear, close, confirm, deptGroup,
          endTime, jqdjGroup, jqlxGroup, startTime, tvBn, tvDept, tvJd, tvJqdj, tvJqlx, tvJt,
          tvMonth, tvWeek, tvXzqu, xzquGroup);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
