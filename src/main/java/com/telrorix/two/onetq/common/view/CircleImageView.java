package com.telrorix.two.onetq.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    /**
     * Has only the layout constructor; the library view does the round drawing.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
