// Stand-in for the Yalantis side menu (yalantis.com.sidemenu.model.SlideMenuItem), in the app's 3-argument form.
package yalantis.com.sidemenu.model;

import yalantis.com.sidemenu.interfaces.Resourceble;

public class SlideMenuItem implements Resourceble {

    private final String name;
    private final int imageRes;
    private final String title;

    public SlideMenuItem(String name, int imageRes, String title) {
        this.name = name;
        this.imageRes = imageRes;
        this.title = title;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
