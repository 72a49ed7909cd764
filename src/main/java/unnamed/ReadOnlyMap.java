package unnamed;

import java.util.Map;

public interface ReadOnlyMap<K, V> extends Map<K, V>, ParamMap<K, V>, MappedMarker {

    @Override
    public @NotNull
    Map<K, V> toMap();

}
