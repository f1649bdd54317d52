/*
 * Builds and immediately shows an action sheet with fixed title styling. One ItemActions object
 * supplies both the item titles and the click handling, and the shorter overload fills in a
 * default cancel label.
 */
package com.galsafen.imlibrary.util;

import android.content.Context;
import android.util.TypedValue;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.ItemActions;
import com.galsafen.imlibrary.widget.UIActionSheetView;

public class UIActionSheetViewUtil {

    public static void show(Context context, String title, ItemActions action){
        // Delegates with a fixed default cancel label.
        show(context,title,action,"取消");
    }

    public static void show(Context context, String title, ItemActions action,String cancel){
        UIActionSheetView view = new UIActionSheetView(context);
        view.setTitle(title)
                .setTitleColor(R.color.colorActionSheetTitleText)
                .setTitleTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                .setCancelMessage(cancel)
                .setItems(action.getItemTittles(), action)
                .setItemsTextColorResource(R.color.colorActionSheetItemText)
                .show();
    }
}
