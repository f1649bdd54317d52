// Stand-in for UIWidget (com.aries.ui), which no registry serves: only the members this app calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;

/** An EditText whose background (fill, stroke, corner radii) comes from its RadiusViewDelegate. */
public class RadiusEditText extends android.widget.EditText {
    private final RadiusViewDelegate delegate;

    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
        delegate.init();
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
