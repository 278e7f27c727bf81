package com.telrorix.two.onetq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
    @Test
    public void mainActivityShowsTabsAndHomeList() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.idleUntil("home list", 8000, () -> TestUtil.texts(a.getWindow().getDecorView()).contains("生活头条"));
        assertTrue(TestUtil.texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "分类", "我的", "聊天室")));
    }
}
