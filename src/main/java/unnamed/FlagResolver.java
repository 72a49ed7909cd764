package unnamed;

import androidx.annotation.NonNull;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;

@SinceKotlin(version = "1.3")
@ExperimentalContracts
@BinaryRetention
public interface FlagResolver extends Resolver {

    /**
     * Creates a Flag from a boolean, and the result is never null.
     */
    @ExperimentalContracts
    @BinaryRetention
    @NonNull
    Flag create(boolean value);

}
