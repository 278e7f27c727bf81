package com.telrorix.two.onetq.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: {@code mvn -q test-compile exec:exec@launch}. Robolectric (the host here) only runs inside its
 * JUnit runner, so this drives {@link LaunchScreenshot} through JUnitCore, outside surefire.
 */
public final class LaunchMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // as surefire's systemPropertyVariables: Retrofit/OkHttp then use their Android platforms
        System.setProperty("java.vm.name", "Dalvik");
        if (args.length > 0) {
            // The optional first argument sets where LaunchScreenshot writes its PNG; without it
            // the file is target/screenshot.png.
            System.setProperty("onetq.screenshot", args[0]);
        }
        Result result = new JUnitCore().run(LaunchScreenshot.class);
        // JUnitCore.run adds no listener, so without this loop a failure would show only in the
        // exit code.
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves a non-daemon "SDK 35 Main Thread" behind: exit explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
