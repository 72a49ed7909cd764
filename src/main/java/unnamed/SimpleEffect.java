package unnamed;

import androidx.annotation.NonNull;

import kotlin.SinceKotlin;
import kotlin.contracts.ConditionalEffect;
import kotlin.contracts.Effect;
import kotlin.contracts.ExperimentalContracts;

/**
 * A Kotlin contracts type: it is available only from Kotlin 1.3, and only with the experimental
 * contracts opt-in.
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@BinaryRetention
public interface SimpleEffect extends Effect {

    /**
     * This effect as a ConditionalEffect that holds under the given boolean, never null.
     */
    @ExperimentalContracts
    @BinaryRetention
    @NonNull
    ConditionalEffect implies(boolean value);

}
