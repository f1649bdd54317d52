// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: only the members this app calls.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cn.talrovo.chinafree.R;

/** The content above the panels; edit_view names its input field. */
public class RelativeContentContainer extends RelativeLayout {
    private final int editViewId;

    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = NO_ID;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RelativeContentContainer);
            id = a.getResourceId(R.styleable.RelativeContentContainer_edit_view, NO_ID);
            a.recycle();
        }
        editViewId = id;
    }

    public EditText getInputView() {
        return editViewId == NO_ID ? null : (EditText) findViewById(editViewId);
    }
}
