// Stand-in for the support RenderScript (android.support.v8.renderscript.RenderScript): a context object only;
// the blur it is used for runs in plain Java (see ScriptIntrinsicBlur).
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        // Ignores the context; unlike the library, nothing native is created.
        return new RenderScript();
    }
}
