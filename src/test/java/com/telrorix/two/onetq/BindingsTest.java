/*
 * Checks every layout that the generated DataBinderMapperImpl maps. Each one is inflated through
 * DataBindingUtil, and each final view field of its binding must be non-null. The number of such
 * layouts must be exactly 62. An activity is built first to supply an inflater and a context for
 * the parent view.
 */
package com.telrorix.two.onetq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.telrorix.two.onetq.foot.activity.AboutUsActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BindingsTest extends AppTestBase {
    /** Every layout the committed mapper knows inflates into its binding with every view field set. */
    @Test
    public void everyDataBindingLayoutInflatesWithEveryFieldSet() throws Exception {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LayoutInflater inflater = a.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A layout counts only when the mapper maps its "_0" tag back to the same resource id;
            // any other layout is skipped.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != id) {
                continue;
            }
            layouts++;
            // attachToParent is false, so each inflation stays independent and the new FrameLayout
            // only provides layout parameters.
            ViewDataBinding b = DataBindingUtil.inflate(inflater, id, new FrameLayout(a), false);
            assertNotNull(f.getName(), b);
            for (Field v : b.getClass().getFields()) {
                // Only final instance fields are checked, since those hold the binding's view
                // references; static fields are not tied to one binding.
                if (Modifier.isFinal(v.getModifiers()) && !Modifier.isStatic(v.getModifiers())) {
                    assertNotNull(f.getName() + "." + v.getName(), v.get(b));
                }
            }
        }
        // Adding or removing a data-binding layout changes this count, so the number has to change
        // with the layouts.
        assertEquals(62, layouts);
    }
}
