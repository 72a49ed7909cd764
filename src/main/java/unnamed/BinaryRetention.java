/*
 * Annotation kept in class files but not visible at run time, marked for Kotlin as binary
 * retention from Kotlin 1.2 on.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.2")
public @interface BinaryRetention {

}
