/*
 * Iterates the bytes of an array in order as a Kotlin ByteIterator, with index as the cursor that
 * nextByte advances and hasNext compares with the array length.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.collections.ByteIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends ByteIterator {
    public int index;
    public final byte[] array;

    public ByteArrayIterator(@NonNull byte[] array) {
        super();
        Intrinsics.checkParameterIsNotNull(array, "array");
        this.array = array;
    }

    @Override
    public byte nextByte() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so a failed call leaves index at array.length and hasNext keeps
            // returning false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }
}
