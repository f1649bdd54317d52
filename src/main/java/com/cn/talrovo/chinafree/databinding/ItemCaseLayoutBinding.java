/*
 * Binds the item_case_layout layout, a LinearLayout root holding four layout containers, three
 * buttons and eighteen text views, to public final fields. Callers either inflate the layout,
 * which creates the tree and passes it to bind, or call bind on a view already inflated from the
 * same layout. bind resolves the twenty-five required children by ID one after another in a fixed
 * order, and builds the binding only once every one is found. The first absent ID stops the search
 * and is named in a NullPointerException. The root itself is held privately and returned by
 * getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemCaseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID like every other child, so it is a separate view inside the root and not the
     * root itself, even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout baseLayout;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnCustom;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final RelativeLayout layoutCall;

    @NonNull
    public final LinearLayout layoutCase;

    @NonNull
    public final RelativeLayout layoutRecord;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final TextView tvFloor;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvPeople;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvShift;

    @NonNull
    public final TextView tvSmog;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTipDate;

    @NonNull
    public final TextView tvTipPeople;

    @NonNull
    public final TextView tvTipShift;

    @NonNull
    public final TextView tvTipUnit;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUnit;

    /**
     * bind calls this only after all twenty-five lookups have succeeded, so every public field is
     * non-null for the life of the binding.
     */
    private ItemCaseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout baseLayout, @NonNull Button btnBack, @NonNull Button btnCustom,
            @NonNull Button btnNext, @NonNull RelativeLayout layoutCall,
            @NonNull LinearLayout layoutCase, @NonNull RelativeLayout layoutRecord,
            @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvDate,
            @NonNull TextView tvFile, @NonNull TextView tvFloor, @NonNull TextView tvLevel,
            @NonNull TextView tvMobile, @NonNull TextView tvPeople, @NonNull TextView tvPerson,
            @NonNull TextView tvShift, @NonNull TextView tvSmog, @NonNull TextView tvStatus,
            @NonNull TextView tvTipDate, @NonNull TextView tvTipPeople,
            @NonNull TextView tvTipShift, @NonNull TextView tvTipUnit, @NonNull TextView tvType,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.btnBack = btnBack;
        this.btnCustom = btnCustom;
        this.btnNext = btnNext;
        this.layoutCall = layoutCall;
        this.layoutCase = layoutCase;
        this.layoutRecord = layoutRecord;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvDate = tvDate;
        this.tvFile = tvFile;
        this.tvFloor = tvFloor;
        this.tvLevel = tvLevel;
        this.tvMobile = tvMobile;
        this.tvPeople = tvPeople;
        this.tvPerson = tvPerson;
        this.tvShift = tvShift;
        this.tvSmog = tvSmog;
        this.tvStatus = tvStatus;
        this.tvTipDate = tvTipDate;
        this.tvTipPeople = tvTipPeople;
        this.tvTipShift = tvTipShift;
        this.tvTipUnit = tvTipUnit;
        this.tvType = tvType;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root then has no LayoutParams from a
        // container until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so it returns the layout root itself
        // rather than the parent, while a non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_case_layout, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaseLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID here before checking the result, so after a break id still
        // names the view that was not found.
        int id;
        missingId: {
            // The order of these blocks decides the error text: a layout missing both btn_next and
            // tv_smog reports btn_next, since the search stops at the first absent view.
            id = R.id.base_layout;
            LinearLayout baseLayout = rootView.findViewById(id);
            if (baseLayout == null) {
                break missingId;
            }

            id = R.id.btn_back;
            Button btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_custom;
            Button btnCustom = rootView.findViewById(id);
            if (btnCustom == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.layout_call;
            RelativeLayout layoutCall = rootView.findViewById(id);
            if (layoutCall == null) {
                break missingId;
            }

            id = R.id.layout_case;
            LinearLayout layoutCase = rootView.findViewById(id);
            if (layoutCase == null) {
                break missingId;
            }

            id = R.id.layout_record;
            RelativeLayout layoutRecord = rootView.findViewById(id);
            if (layoutRecord == null) {
                break missingId;
            }

            // Several IDs, here and further down, come from R classes of other packages instead of
            // this module's R; each lookup succeeds only if the view in the layout carries that
            // exact ID.
            id = com.talrovo.pnas.R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_file;
            TextView tvFile = rootView.findViewById(id);
            if (tvFile == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_floor;
            TextView tvFloor = rootView.findViewById(id);
            if (tvFloor == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_people;
            TextView tvPeople = rootView.findViewById(id);
            if (tvPeople == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person;
            TextView tvPerson = rootView.findViewById(id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_shift;
            TextView tvShift = rootView.findViewById(id);
            if (tvShift == null) {
                break missingId;
            }

            id = R.id.tv_smog;
            TextView tvSmog = rootView.findViewById(id);
            if (tvSmog == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tip_date;
            TextView tvTipDate = rootView.findViewById(id);
            if (tvTipDate == null) {
                break missingId;
            }

            id = R.id.tv_tip_people;
            TextView tvTipPeople = rootView.findViewById(id);
            if (tvTipPeople == null) {
                break missingId;
            }

            id = R.id.tv_tip_shift;
            TextView tvTipShift = rootView.findViewById(id);
            if (tvTipShift == null) {
                break missingId;
            }

            id = R.id.tv_tip_unit;
            TextView tvTipUnit = rootView.findViewById(id);
            if (tvTipUnit == null) {
                break missingId;
            }

            id = com.talrovo.pnas.R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            // Unlike the child lookups, the root's type is checked only here: a root that is not a
            // LinearLayout throws ClassCastException after every lookup has passed.
            return new ItemCaseLayoutBinding((LinearLayout) rootView, baseLayout, btnBack,
                    btnCustom, btnNext, layoutCall, layoutCase, layoutRecord, tvAddress, tvArea,
                    tvDate, tvFile, tvFloor, tvLevel, tvMobile, tvPeople, tvPerson, tvShift, tvSmog,
                    tvStatus, tvTipDate, tvTipPeople, tvTipShift, tvTipUnit, tvType, tvUnit);
        }
        // For example, a missing btn_back ends up here with id set to R.id.btn_back, and the
        // message carries its full resource name in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
