package androidx.databinding;

/**
 * Written into the app by the data binding compiler (not in databinding-runtime); the app
 * declares no binding adapters that need a component, so it has no members.
 */
public interface DataBindingComponent {
}
