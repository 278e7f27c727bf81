package com.telrorix.two.onetq;

import com.bumptech.glide.Glide;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Robolectric tests of the app: a 720x1280 window and the app pointed at the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Runs before each test. It points the app back at the StubServer, undoing any answerAll, and
     * clears the toast throttle so earlier toasts don't hide this test's. The qualifiers give
     * 720x1280 px at xhdpi.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        TestUtil.startServer();
        TestUtil.forgetToasts();
    }

    /**
     * Glide keeps static state; tearing it down keeps one test's image loads out of the next.
     */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }
}
