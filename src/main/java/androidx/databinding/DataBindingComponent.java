package androidx.databinding;

/** Generated into the app by the data-binding compiler; empty, as every binding adapter of the app is static. */
public interface DataBindingComponent {
}
