package com.telrorix.two.onetq.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test (surefire's default includes skip the name): started by {@link LaunchMain}. Starts the
 * stand-in server, launches the manifest's launcher activity, waits until the home list shows a row and the
 * banner its image, writes a PNG of the window and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreenshot {
    @Test
    public void launchAndCapture() throws Exception {
        System.out.println("LaunchScreenshot: stand-in server at " + TestUtil.startServer());
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to this package, so only the app's own launcher activity can
        // resolve.
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", info);
        // The activity then gets the same explicit intent a launcher would send.
        launch.setClassName(app, info.activityInfo.name);
        // This throws ClassCastException if the manifest names a class that is not an Activity.
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // Each row of the home list shows the app name (as its author): wait for the first row and
        // for the banner's first image.
        String appName = app.getString(R.string.app_name);
        TestUtil.idleUntil("a home list row and the banner image", TestUtil.WAIT, root, () -> {
            ViewGroup banner = root.findViewById(R.id.main_farg1_banner);
            // The banner's first child must be an ImageView. Its drawable stays null until the
            // image has loaded.
            return TestUtil.texts(root).contains(appName) && banner != null
                    && ((ImageView) banner.getChildAt(0)).getDrawable() != null;
        });

        // With the configured qualifiers (xhdpi, 2 px per dp), a full-screen window measures 720 ×
        // 1280 px. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("onetq.screenshot", "target/screenshot.png"));
        // getAbsoluteFile comes first because a bare file name has no parent, and getParentFile
        // would give null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("LaunchScreenshot: " + cls.getName() + " -> " + out.getAbsolutePath());
        System.out.println("LaunchScreenshot: texts on screen: " + TestUtil.texts(root));
    }
}
