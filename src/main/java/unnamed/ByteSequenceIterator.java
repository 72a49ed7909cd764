package unnamed;

import kotlin.collections.ByteIterator;

/**
 * An iterator over bytes that hands them out unboxed through nextByte(); next() boxes them.
 */
public abstract class ByteSequenceIterator extends ByteIterator {
}
