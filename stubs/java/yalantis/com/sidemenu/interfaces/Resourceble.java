// Stand-in for the Yalantis side menu (yalantis.com.sidemenu.interfaces.Resourceble): a menu entry with a name, an icon and a title.
package yalantis.com.sidemenu.interfaces;

public interface Resourceble {

    int getImageRes();

    String getName();

    String getTitle();
}
