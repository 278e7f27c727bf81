// Stand-in for the caiyi lottery trend library (com.caiyi.lottery): a plain screen in place of its
// trend chart, made in code.
package com.caiyi.lottery;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class LottoTrendActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("走势图");
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("双色球走势图");
        setContentView(tv);
    }
}
