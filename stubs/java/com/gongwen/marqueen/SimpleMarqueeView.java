// Stand-in for gongwen marqueen (com.gongwen.marqueen.SimpleMarqueeView): the MarqueeView used with SimpleMF.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleMarqueeView extends MarqueeView {

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
