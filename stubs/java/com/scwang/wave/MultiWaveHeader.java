// Stand-in for scwang's MultiWaveHeader (com.scwang.wave): a header view that draws two translucent waves
// along its bottom edge (no animation).
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Two fixed, still waves; the library's waves move and are set through XML attributes.
        drawWave(canvas, 0x553F51B5, 0f, 0.30f);
        drawWave(canvas, 0x883F51B5, 1.5f, 0.20f);
    }

    /** A sine wave over one width, its crest at the given fraction of the height from the bottom, filled below. */
    private void drawWave(Canvas canvas, int color, float phase, float amplitude) {
        int w = getWidth();
        int h = getHeight();
        float base = h * (1 - amplitude);
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, base + (float) Math.sin(2 * Math.PI * x / Math.max(w, 1) + phase) * h * amplitude / 2);
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
