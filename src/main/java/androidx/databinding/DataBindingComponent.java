package androidx.databinding;

/**
 * The app's binding component, normally generated with one getter per instance binding adapter.
 * The app's layouts use no such adapters, so it declares none.
 */
public interface DataBindingComponent {
}
