// Stand-in for nightonke boommenu's Util: the one helper the app calls.
package com.nightonke.boommenu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class Util {

    /** Ovals of the given size: pressedColor while pressed, unableColor when disabled, normalColor otherwise. */
    public static Drawable getOvalStateListBitmapDrawable(View view, int radius, int normalColor, int pressedColor, int unableColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, oval(radius, pressedColor));
        states.addState(new int[]{-android.R.attr.state_enabled}, oval(radius, unableColor));
        states.addState(new int[]{}, oval(radius, normalColor));
        return states;
    }

    private static Drawable oval(int size, int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        oval.setSize(size, size);
        return oval;
    }
}
