// Stand-in for UIWidget (com.aries.ui), which no registry serves: only the members this app calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;

/** A RelativeLayout whose background (fill, stroke, corner radii) comes from its RadiusViewDelegate. */
public class RadiusRelativeLayout extends android.widget.RelativeLayout {
    private final RadiusViewDelegate delegate;

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
        delegate.init();
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
