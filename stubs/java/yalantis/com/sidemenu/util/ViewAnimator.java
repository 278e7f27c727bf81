// Stand-in for the Yalantis side menu (yalantis.com.sidemenu.util.ViewAnimator): puts one view per menu item
// (icon over title) into the drawer through the listener and reports the tapped item with onSwitch.
package yalantis.com.sidemenu.util;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;

public class ViewAnimator<T extends Resourceble> {

    public interface ViewAnimatorListener {
        ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position);

        void disableHomeButton();

        void enableHomeButton();

        void addViewToContainer(View view);
    }

    private final Activity activity;
    private final List<T> list;
    private final ViewAnimatorListener animatorListener;
    private ScreenShotable screenShotable;

    public ViewAnimator(Activity activity, List<T> items, ScreenShotable screenShotable,
                        DrawerLayout drawerLayout, ViewAnimatorListener animatorListener) {
        this.activity = activity;
        this.list = items;
        this.screenShotable = screenShotable;
        this.animatorListener = animatorListener;
    }

    /** Adds the item views; a tap reports the item, then the listener closes the menu (enableHomeButton). */
    public void showMenuContent() {
        animatorListener.disableHomeButton();
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final T item = list.get(i);
            // In this stub each item view is added at once and can be tapped straight away,
            // whereas the Yalantis ViewAnimator flips the items in one after another with an
            // animation.
            LinearLayout itemView = new LinearLayout(activity);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (8 * density);
            itemView.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(activity);
            icon.setImageResource(item.getImageRes());
            int size = (int) (48 * density);
            itemView.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(activity);
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            itemView.addView(title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    screenShotable = animatorListener.onSwitch(item, screenShotable, position);
                    animatorListener.enableHomeButton();
                }
            });
            animatorListener.addViewToContainer(itemView);
        }
    }
}
