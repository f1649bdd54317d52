// Stand-in for UIWidget (com.aries.ui), which no registry serves: only the members this app calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;

/** A TextView whose background (fill, stroke, corner radii) comes from its RadiusViewDelegate. */
public class RadiusTextView extends android.widget.TextView {
    private final RadiusViewDelegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
        delegate.init();
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
