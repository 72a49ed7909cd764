package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

/**
 * Kept in class files but not visible through runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
@RetentionLevel(AnnotationRetention.BINARY)
@SinceVersion(version = "1.2")
public @interface BinaryRetention {

}
