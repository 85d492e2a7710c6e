package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for an app. This app binds no
 * adapters through a component, so it declares no getters.
 */
public interface DataBindingComponent {
}
