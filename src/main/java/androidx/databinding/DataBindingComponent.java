package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates per app. The layouts bind
 * only through static binding adapters, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
