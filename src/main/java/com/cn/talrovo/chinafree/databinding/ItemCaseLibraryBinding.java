/*
 * Binds the item_case_library layout, whose RadiusRelativeLayout root holds three required text
 * views, to public fields. inflate creates the tree and passes it to bind; bind first casts the
 * root, then finds each text view by ID, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemCaseLibraryBinding implements ViewBinding {
    @NonNull
    private final RadiusRelativeLayout rootView;

    /**
     * The same object as the private root returned by getRoot; bind fills it from the cast root,
     * not from a lookup.
     */
    @NonNull
    public final RadiusRelativeLayout rrlRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnit;

    private ItemCaseLibraryBinding(@NonNull RadiusRelativeLayout rootView,
            @NonNull RadiusRelativeLayout rrlRoot, @NonNull TextView tvContent,
            @NonNull TextView tvName, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.rrlRoot = rrlRoot;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RadiusRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaseLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaseLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_case_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaseLibraryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException and no ID is reported; the cast in the return statement repeats
            // this one on the same view.
            RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

            // Two of these IDs come from another package's R class and one from this module's, so
            // each view in the layout needs the ID from the matching class.
            id = com.galsafen.imlibrary.R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            return new ItemCaseLibraryBinding((RadiusRelativeLayout) rootView, rrlRoot, tvContent,
                    tvName, tvUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
