// Stand-in for jack.hive's HiveDrawable: draws a bitmap stretched over its bounds and clipped to a hexagon.
package jack.hive;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class HiveDrawable extends Drawable {

    private final int orientation;
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /** orientation 0: corners at the top and bottom (pointy top); otherwise corners at the left and right. */
    public HiveDrawable(int orientation, Bitmap bitmap) {
        this.orientation = orientation;
        this.bitmap = bitmap;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Matrix matrix = new Matrix();
        matrix.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        matrix.postTranslate(bounds.left, bounds.top);
        paint.getShader().setLocalMatrix(matrix);
        path.reset();
        float l = bounds.left, t = bounds.top, r = bounds.right, b = bounds.bottom;
        if (orientation == 0) {
            float q = bounds.height() / 4f;
            path.moveTo(bounds.exactCenterX(), t);
            path.lineTo(r, t + q);
            path.lineTo(r, b - q);
            path.lineTo(bounds.exactCenterX(), b);
            path.lineTo(l, b - q);
            path.lineTo(l, t + q);
        } else {
            float q = bounds.width() / 4f;
            path.moveTo(l, bounds.exactCenterY());
            path.lineTo(l + q, t);
            path.lineTo(r - q, t);
            path.lineTo(r, bounds.exactCenterY());
            path.lineTo(r - q, b);
            path.lineTo(l + q, b);
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
