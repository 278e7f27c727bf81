package com.telrorix.two.onetq.common.view.zradiogroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrorix.two.onetq.R;

/**
 * A tab of ZRadioGroup: an icon-font glyph from android:hint, the label from android:text, and an
 * indicator line shown while checked.
 */
public class ZRadioButton extends FrameLayout {
    /** Attribute ids in ascending order, as obtainStyledAttributes needs them. */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private IconFontCheckableTextView icon;
    private TextView tv;
    private View indicator;
    /** 0 (the default) shows no indicator; any other position shows it under the label. */
    private int indicatorPosition;

    public ZRadioButton(Context context) {
        // With null attrs no attribute has a value, so the label is set empty and the glyph stays
        // as the layout has it.
        this(context, null);
    }

    public ZRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.z_radio_button, this, true);
        icon = findViewById(R.id.zrb_icon);
        tv = findViewById(R.id.zrb_tv);
        indicator = findViewById(R.id.zrb_indicator);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        tv.setText(a.getText(0));
        if (a.hasValue(1)) {
            icon.setText(a.getText(1));
        }
        a.recycle();
    }

    public void setText(CharSequence text) {
        tv.setText(text);
    }

    /**
     * Any non-zero value turns the indicator on while checked; the value is not used otherwise.
     */
    public void setIndicatorPosition(int position) {
        indicatorPosition = position;
        updateIndicator();
    }

    public void setChecked(boolean checked) {
        // The icon's state is set first because updateIndicator reads it.
        icon.setChecked(checked);
        // Selection reaches the children, so their selector colours follow the check.
        setSelected(checked);
        updateIndicator();
    }

    private void updateIndicator() {
        // INVISIBLE keeps the line's space, so the label does not move on check.
        indicator.setVisibility(icon.isChecked() && indicatorPosition != 0 ? VISIBLE : INVISIBLE);
    }
}
