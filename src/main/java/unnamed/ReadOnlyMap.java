package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public interface ReadOnlyMap<K, V> extends Map<K, V>, ParamMap<K, V>, KMutableMap {

    @Override
    public @NonNull
    Map<K, V> toMap();

}
