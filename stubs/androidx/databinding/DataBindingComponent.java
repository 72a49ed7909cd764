/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served): the
 * holder of instance binding adapters. The app has none, so the interface is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
