package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ReadOnlyMap<K, V> extends Map<K, V>, ParamMap<K, V>, MappedMarker {

    @Override
    public @NonNull
    Map<K, V> toMap();

}
