// Stand-in for com.android.databinding:viewbinding:9.5.0 (not on Maven Central), which holds only
// this interface. android.databinding.ViewDataBinding implements it, so javac needs it to compile
// the bindings and the JVM needs it to load ViewDataBinding.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
