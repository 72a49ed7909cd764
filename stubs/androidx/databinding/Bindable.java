/*
 * Stand-in for androidx.databinding.Bindable (databinding-runtime is not served): marks the
 * bindable variables of the app's binding classes. With the annotation processor off it carries
 * no meaning at run time.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No value element here, unlike androidx's Bindable.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
