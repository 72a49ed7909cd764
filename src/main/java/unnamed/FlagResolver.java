package unnamed;

import androidx.annotation.NonNull;

@SinceVersion(version = "1.3")
@ApiMarker
@BinaryRetention
public interface FlagResolver extends Resolver {

    /**
     * Creates a Flag from a boolean, and the result is never null.
     */
    @ApiMarker
    @BinaryRetention
    @NonNull
    Flag create(boolean value);

}
