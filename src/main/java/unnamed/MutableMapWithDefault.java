/*
 * A mutable map that is also a MapWithDefault and carries Kotlin's mutable-map marker; toMap
 * returns a non-null Map.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public interface MutableMapWithDefault<K, V> extends Map<K, V>, MapWithDefault<K, V>, KMutableMap {

    @Override
    public @NonNull
    Map<K, V> toMap();

}
