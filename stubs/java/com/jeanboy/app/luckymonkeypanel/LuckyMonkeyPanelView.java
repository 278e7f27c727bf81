// Stand-in for jeanboy's LuckyMonkeyPanelView (com.jeanboy.app.luckymonkeypanel): eight slots drawn around the
// centre of a 3x3 grid; startGame moves the highlight slot by slot, tryToStop(n) ends the run on slot n (0-7,
// clockwise from the top left) and reports it through GameEventListener.onGameStop.
package com.jeanboy.app.luckymonkeypanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class LuckyMonkeyPanelView extends View {

    public interface GameEventListener {
        void onGameStop(int position);
    }

    /** Column and row of slots 0-7, clockwise from the top left. */
    private static final int[][] CELLS = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};
    private static final int STEP_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private GameEventListener listener;
    private int current;
    private int stayPosition = -1;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % CELLS.length;
            invalidate();
            if (current == stayPosition) {
                running = false;
                stayPosition = -1;
                if (listener != null) {
                    listener.onGameStop(current);
                }
            } else {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setGameEventListener(GameEventListener listener) {
        this.listener = listener;
    }

    public boolean isGameRunning() {
        return running;
    }

    public void startGame() {
        running = true;
        stayPosition = -1;
        handler.removeCallbacks(step);
        handler.postDelayed(step, STEP_MS);
    }

    /** The highlight keeps moving until it reaches the given slot. */
    public void tryToStop(int position) {
        stayPosition = position;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float gap = cell * 0.05f;
        paint.setTextSize(cell * 0.3f);
        for (int i = 0; i < CELLS.length; i++) {
            rect.set(CELLS[i][0] * cell + gap, CELLS[i][1] * cell + gap, (CELLS[i][0] + 1) * cell - gap, (CELLS[i][1] + 1) * cell - gap);
            paint.setColor(i == current ? Color.rgb(255, 193, 7) : Color.rgb(255, 236, 179));
            canvas.drawRoundRect(rect, gap * 2, gap * 2, paint);
            paint.setColor(Color.rgb(191, 54, 12));
            canvas.drawText(String.valueOf(i + 1), rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
