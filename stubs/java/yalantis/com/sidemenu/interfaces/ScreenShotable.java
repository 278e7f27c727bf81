// Stand-in for the Yalantis side menu (yalantis.com.sidemenu.interfaces.ScreenShotable): the content handed
// through ViewAnimatorListener.onSwitch (the app passes null and uses no member of it).
package yalantis.com.sidemenu.interfaces;

/**
 * Empty here; the Yalantis interface declares takeScreenShot() and getBitmap().
 */
public interface ScreenShotable {
}
