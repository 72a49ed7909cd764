/*
 * Pins down StateIterator's contract, where computeNext must either set a value or call done, and
 * ByteArrayIterator's boxed and primitive reads, both throwing NoSuchElementException past the
 * end.
 */
package unnamed;

import org.junit.Test;

import java.util.NoSuchElementException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class IteratorsTest {

    @Test
    public void stateIteratorYieldsComputedValuesThenThrows() {
        // Each computeNext yields left and then decrements it, giving 2, then 1, then done.
        StateIterator<Integer> countdown = new StateIterator<Integer>() {
            int left = 2;

            @Override
            public void computeNext() {
                if (left > 0) {
                    setNext(left--);
                } else {
                    done();
                }
            }
        };
        assertTrue(countdown.hasNext());
        // A repeated hasNext must not compute again, else 2 would be skipped.
        assertTrue(countdown.hasNext());
        assertEquals(Integer.valueOf(2), countdown.next());
        assertEquals(Integer.valueOf(1), countdown.next());
        assertFalse(countdown.hasNext());
        try {
            countdown.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void stateIteratorFailsWhenComputeNextSetsNothing() {
        StateIterator<Integer> broken = new StateIterator<Integer>() {
            @Override
            public void computeNext() {
            }
        };
        // When computeNext sets nothing the first hasNext returns false; the second call is the
        // one that throws IllegalArgumentException.
        assertFalse(broken.hasNext());
        broken.hasNext();
    }

    @Test
    public void byteArrayIteratorYieldsBytesThenThrows() {
        ByteArrayIterator bytes = new ByteArrayIterator(new byte[]{7, -1});
        assertEquals(7, bytes.nextByte());
        // The byte -1 boxes to -1, not widened to 255.
        assertEquals(Byte.valueOf((byte) -1), bytes.next());
        assertFalse(bytes.hasNext());
        for (int i = 0; i < 2; i++) {
            try {
                bytes.nextByte();
                fail();
            } catch (NoSuchElementException expected) {
                // Failed reads leave the index at the length, 2, each time.
                assertEquals(2, bytes.index);
            }
        }
    }
}
