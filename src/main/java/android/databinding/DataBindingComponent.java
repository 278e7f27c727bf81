package android.databinding;

/**
 * The per-app interface a data binding build generates; empty, since the app declares no
 * instance binding adapters.
 */
public interface DataBindingComponent {
}
