/*
 * A radio button whose text is drawn with the single typeface held by App.
 */
package com.telrorix.two.onetq.common.view.zradiogroup;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.telrorix.two.onetq.base.App;

/**
 * 图标类RadioButton
 */

public class IconFontCheckableTextView extends AppCompatRadioButton {
    public IconFontCheckableTextView(Context context) {
        this(context, null);
    }

    public IconFontCheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontCheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor chains here, so the typeface is applied however the view is created,
        // whether from code or from inflated XML.
        Typeface typeFace = App.getApp().getTypeFace();
        setTypeface(typeFace);
    }
}
