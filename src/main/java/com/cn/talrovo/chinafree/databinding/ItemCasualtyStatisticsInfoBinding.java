/*
 * Binds the item_casualty_statistics_info layout, a RadiusLinearLayout root with six required text
 * views, to public final fields. inflate builds the layout, attaches it to a given parent when
 * asked, and passes the result to bind. bind treats the root as both the private root and the
 * public rrlRoot. It then looks up the six text views in a fixed order, returning a binding only
 * when all of them are present and otherwise throwing a NullPointerException that names the first
 * absent ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemCasualtyStatisticsInfoBinding implements ViewBinding {
    @NonNull
    private final RadiusLinearLayout rootView;

    @NonNull
    public final RadiusLinearLayout rrlRoot;

    @NonNull
    public final TextView tvPersonBoxed;

    @NonNull
    public final TextView tvPersonBruise;

    @NonNull
    public final TextView tvPersonDie;

    @NonNull
    public final TextView tvTroopsArrive;

    @NonNull
    public final TextView tvTroopsBruise;

    @NonNull
    public final TextView tvTroopsDie;

    /**
     * Private; bind is the only caller and passes rootView twice, once as the root and once as
     * rrlRoot, so both fields point to the same view.
     */
    private ItemCasualtyStatisticsInfoBinding(@NonNull RadiusLinearLayout rootView,
            @NonNull RadiusLinearLayout rrlRoot, @NonNull TextView tvPersonBoxed,
            @NonNull TextView tvPersonBruise, @NonNull TextView tvPersonDie,
            @NonNull TextView tvTroopsArrive, @NonNull TextView tvTroopsBruise,
            @NonNull TextView tvTroopsDie) {
        this.rootView = rootView;
        this.rrlRoot = rrlRoot;
        this.tvPersonBoxed = tvPersonBoxed;
        this.tvPersonBruise = tvPersonBruise;
        this.tvPersonDie = tvPersonDie;
        this.tvTroopsArrive = tvTroopsArrive;
        this.tvTroopsBruise = tvTroopsBruise;
        this.tvTroopsDie = tvTroopsDie;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCasualtyStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCasualtyStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the layout root itself and still
        // lets its layout attributes form LayoutParams for that parent. The addView call below
        // attaches it only on request, and needs a non-null parent when it does.
        View root = inflater.inflate(R.layout.item_casualty_statistics_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCasualtyStatisticsInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root gets no lookup; a view of another type fails this cast with
            // ClassCastException before any ID is checked.
            RadiusLinearLayout rrlRoot = (RadiusLinearLayout) rootView;

            // Each lookup records its ID in id before checking the result, so a break leaves id
            // naming the view that failed; for instance, if only tv_person_die were absent, the
            // two views before it would be found and the exception would name tv_person_die.
            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person_boxed;
            TextView tvPersonBoxed = rootView.findViewById(id);
            if (tvPersonBoxed == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person_bruise;
            TextView tvPersonBruise = rootView.findViewById(id);
            if (tvPersonBruise == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person_die;
            TextView tvPersonDie = rootView.findViewById(id);
            if (tvPersonDie == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_troops_arrive;
            TextView tvTroopsArrive = rootView.findViewById(id);
            if (tvTroopsArrive == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_troops_bruise;
            TextView tvTroopsBruise = rootView.findViewById(id);
            if (tvTroopsBruise == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_troops_die;
            TextView tvTroopsDie = rootView.findViewById(id);
            if (tvTroopsDie == null) {
                break missingId;
            }

            return new ItemCasualtyStatisticsInfoBinding((RadiusLinearLayout) rootView, rrlRoot,
                    tvPersonBoxed, tvPersonBruise, tvPersonDie, tvTroopsArrive, tvTroopsBruise,
                    tvTroopsDie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
