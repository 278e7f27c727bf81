package com.telrorix.two.onetq.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorix.two.onetq.R;

/**
 * A settings row: the icon from android:src and the label from android:text.
 */
public class ItemBar extends FrameLayout {
    /** Attribute ids in ascending order, as obtainStyledAttributes needs them. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ItemBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view lets the finds below reach the inflated views.
        LayoutInflater.from(context).inflate(R.layout.item_bar, this, true);
        ImageView iv = findViewById(R.id.item_bar_iv);
        TextView tv = findViewById(R.id.item_bar_tv);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Without android:src the layout's own image stays.
        if (a.hasValue(0)) {
            iv.setImageDrawable(a.getDrawable(0));
        }
        // A missing android:text gives null, which leaves the label empty.
        tv.setText(a.getText(1));
        a.recycle();
    }
}
