package com.telrorix.two.onetq.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorix.two.onetq.R;

/**
 * The title bar of the base screens: a left button, the title and a right star.
 */
public class TitleBar extends FrameLayout {
    private ImageView leftIv;
    private TextView titleTv;
    private ImageView rightIv;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view lets the finds below reach the inflated views.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        leftIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_tv);
        rightIv = findViewById(R.id.title_right_iv);
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setLeftIcon(int resId) {
        leftIv.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftIv.setOnClickListener(listener);
    }

    public void setShowBack(boolean show) {
        // INVISIBLE, not GONE, keeps the button's space when hidden.
        leftIv.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows the right star, empty until setStarOn says otherwise, with the given click.
     */
    public void setRightStar(OnClickListener listener) {
        // Until this is called, the star shows as the layout sets it.
        rightIv.setVisibility(VISIBLE);
        rightIv.setOnClickListener(listener);
    }

    public void setStarOn(boolean on) {
        // true shows the filled star, false the empty one.
        rightIv.setImageResource(on ? R.mipmap.ic_star_on : R.mipmap.ic_star_off);
    }
}
