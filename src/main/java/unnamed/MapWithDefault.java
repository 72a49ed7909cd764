/*
 * Map type, seen by Kotlin as read-only, adding key lookup and a non-null Map.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface MapWithDefault<K, V> extends java.util.Map<K,V>, KMappedMarker {
	V          lookup(K key);
	
	@NonNull
	Map<K,V> toMap();
}
