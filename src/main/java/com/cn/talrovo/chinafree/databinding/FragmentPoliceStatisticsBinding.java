/*
 * Binds the fragment_police_statistics layout, whose root is a LinearLayout, to typed fields for
 * its bar chart, image, two RadiusTextViews, list, spinner, refresh layout and total text. The
 * inflate overloads build the tree and pass it to bind. bind resolves eight child views in field
 * order, then returns an instance holding all of them or throws on the first id not found. After
 * that, the instance only hands out these references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * @Description： <p> FragmentPoliceStatisticsBinding  </p>
 */
public final class FragmentPoliceStatisticsBinding implements ViewBinding {
    /**
     * Holds the root view given to bind; the cast to LinearLayout runs only after all eight
     * lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final ImageView ivAllInstruction;

    @NonNull
    public final RadiusTextView rtvTimeEnd;

    @NonNull
    public final RadiusTextView rtvTimeStart;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final Spinner spinnerType;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so every instance comes from bind with non-null views taken from one root.
     */
    private FragmentPoliceStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull BarChart barChart, @NonNull ImageView ivAllInstruction,
            @NonNull RadiusTextView rtvTimeEnd, @NonNull RadiusTextView rtvTimeStart,
            @NonNull RecyclerView rvList, @NonNull Spinner spinnerType,
            @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.ivAllInstruction = ivAllInstruction;
        this.rtvTimeEnd = rtvTimeEnd;
        this.rtvTimeStart = rtvTimeStart;
        this.rvList = rvList;
        this.spinnerType = spinnerType;
        this.swipeLayout = swipeLayout;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it with no
     * check.
     */
    @NonNull
    public static FragmentPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that a missing view found by bind can be reported before
        // the caller uses the tree; attachment, when asked for, comes right after.
        View root = inflater.inflate(R.layout.fragment_police_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoliceStatisticsBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its id.
        int id;
        // Each null lookup breaks out of this block with id left at the failing view's id; a full
        // pass returns from inside it.
        missingId: {
            id = com.cn.talrovo.chinafree.yyjc.R.id.barChart;
            BarChart barChart = (BarChart) rootView.findViewById(id);
            if (barChart == null) {
                break missingId;
            }

            // This id comes from this module's R class, while others come from the yyjc or
            // imlibrary R classes. Whatever class holds the constant, its value must match the id
            // in the inflated layout, or the lookup returns null and bind throws.
            id = R.id.iv_all_instruction;
            ImageView ivAllInstruction = (ImageView) rootView.findViewById(id);
            if (ivAllInstruction == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_time_end;
            RadiusTextView rtvTimeEnd = (RadiusTextView) rootView.findViewById(id);
            if (rtvTimeEnd == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_time_start;
            RadiusTextView rtvTimeStart = (RadiusTextView) rootView.findViewById(id);
            if (rtvTimeStart == null) {
                break missingId;
            }

            // The list id is taken from the imlibrary R class. findViewById searches only under
            // this root, so another layout using the same id does not affect this lookup.
            id = com.galsafen.imlibrary.R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.spinner_type;
            Spinner spinnerType = (Spinner) rootView.findViewById(id);
            if (spinnerType == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_total;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root cast happens only here, so a root of the wrong type throws
            // ClassCastException after every child was found.
            return new FragmentPoliceStatisticsBinding((LinearLayout) rootView, barChart,
                    ivAllInstruction, rtvTimeEnd, rtvTimeStart, rvList, spinnerType, swipeLayout,
                    tvTotal);
        }
        // Builds the message from the resource name of the first id that failed; later ids are not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
