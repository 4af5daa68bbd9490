package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build; no binding adapter here needs an
 * instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
