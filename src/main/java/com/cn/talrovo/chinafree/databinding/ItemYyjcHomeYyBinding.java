/*
 * Binds the item_yyjc_home_yy layout, whose root is a RadiusLinearLayout, to two typed child
 * views, icon and name. inflate creates the tree and passes it to bind, which finds both children
 * by ID and builds the object, or throws naming the first ID it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemYyjcHomeYyBinding implements ViewBinding {
    @NonNull
    private final RadiusLinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    private ItemYyjcHomeYyBinding(@NonNull RadiusLinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYyjcHomeYyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYyjcHomeYyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root instead of the parent, while a
        // non-null parent still provides its layout parameters.
        View root = inflater.inflate(R.layout.item_yyjc_home_yy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYyjcHomeYyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run icon first, then name; if both are missing only icon is reported, since the
        // first null breaks out.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new ItemYyjcHomeYyBinding((RadiusLinearLayout) rootView, icon, name);
        }
        // Reached only after a break; the resource name of the failing ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
