package com.telrorix.two.onetq.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's plain text view.
 */
public class BaseTextView extends AppCompatTextView {
    /**
     * Has only the constructor layouts inflate with.
     */
    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
