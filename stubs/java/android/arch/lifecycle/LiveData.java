// Stand-in for android.arch.lifecycle:livedata-core (not on Maven Central). Only needed at run
// time under Robolectric, which reflects over every method of android.databinding.ViewDataBinding;
// ViewDataBinding.updateLiveDataRegistration(int, LiveData) names this type.
package android.arch.lifecycle;

/**
 * This is empty, unlike the library class, which holds a value and its observers.
 */
public abstract class LiveData<T> {
}
