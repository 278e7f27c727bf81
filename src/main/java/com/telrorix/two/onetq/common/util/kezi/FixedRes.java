package com.telrorix.two.onetq.common.util.kezi;

import com.telrorix.two.onetq.R;

/**
 * Fixed placeholder images picked by position.
 */
public class FixedRes {
    /** Icons for the lottery categories. */
    public static final int[] CP_ICON_ARR = {
            R.drawable.red_ball, R.drawable.blue_ball, R.mipmap.ic_launcher
    };
    /** Images for chess rows without a thumbnail. */
    public static final int[] CP_IMG_ARR = {
            R.mipmap.defaule_img, R.mipmap.empty, R.mipmap.default_head
    };
}
