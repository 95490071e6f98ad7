package androidx.databinding;

/**
 * What the data binding compiler writes into the app: the app has no binding adapters, so the
 * component has no methods.
 */
public interface DataBindingComponent {
}
