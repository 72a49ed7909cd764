package unnamed;

import androidx.annotation.NonNull;

import kotlin.SinceKotlin;
import kotlin.contracts.ConditionalEffect;
import kotlin.contracts.Effect;
import kotlin.contracts.ExperimentalContracts;

@SinceKotlin(version = "1.3")
@ExperimentalContracts
@BinaryRetention
public interface FlagResolver extends Effect {

    /**
     * Creates a ConditionalEffect from a boolean, and the result is never null.
     */
    @ExperimentalContracts
    @BinaryRetention
    @NonNull
    ConditionalEffect create(boolean value);

}
