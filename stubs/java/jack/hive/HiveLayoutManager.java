// Stand-in for jack.hive's HiveLayoutManager (Chacojack hivelayoutmanager): lays the items out in honeycomb
// rows (every second row shifted by half an item, rows overlapping by a quarter of an item's height) and
// scrolls vertically. The size of every cell is the measured size of the first item.
package jack.hive;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HiveLayoutManager extends RecyclerView.LayoutManager {

    /** Gravity that centres the rows horizontally; any other value starts them at the left padding. */
    private static final int CENTER = 2;

    private int gravity;
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int scrollY;
    private int contentHeight;

    /** Only orientation 0 (rows from top to bottom, vertical scrolling) is laid out, whatever is passed. */
    public HiveLayoutManager(int orientation) {
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollY + dy));
        int consumed = target - scrollY;
        scrollY = target;
        fill(recycler);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    /** Places the items that fall inside the visible height at the current scroll offset. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            contentHeight = 0;
            return;
        }
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        int w = Math.max(1, getDecoratedMeasuredWidth(probe));
        int h = getDecoratedMeasuredHeight(probe);
        detachAndScrapView(probe, recycler);

        float avail = getWidth() - paddingLeft - paddingRight;
        int cols = Math.max(1, (int) ((avail - w / 2f) / w));
        float rowWidth = cols * w + w / 2f;
        float startX = gravity == CENTER ? paddingLeft + (avail - rowWidth) / 2 : paddingLeft;
        int rowStep = h * 3 / 4;
        int rows = (count + cols - 1) / cols;
        contentHeight = (int) (paddingTop + (rows - 1) * rowStep + h + paddingBottom);
        scrollY = Math.max(0, Math.min(scrollY, Math.max(0, contentHeight - getHeight())));

        for (int p = 0; p < count; p++) {
            int row = p / cols;
            int x = (int) (startX + (p % cols) * w + (row % 2 == 1 ? w / 2f : 0));
            int y = (int) (paddingTop + row * rowStep) - scrollY;
            if (y + h < 0 || y > getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(p);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecorated(view, x, y, x + w, y + h);
        }
    }
}
