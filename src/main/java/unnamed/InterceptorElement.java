/*
 * Defines a coroutine context element that wraps continuations, together with the context algebra
 * it needs. Defaults gives a single element its behavior as a one-element context. Empty is the
 * context with no elements, and Combined chains contexts as a left-leaning list with the newest
 * element on the right. Keys are compared by identity, and adding an element whose key is already
 * present replaces the old one, so each key occurs at most once.
 */
package unnamed;

import kotlin.coroutines.experimental.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A context element, under {@link #KEY}, that wraps the continuations of the coroutines running in
 * its context.
 */
public interface InterceptorElement extends CoroutineContext.Element {

    /**
     * Keys are matched with ==, so lookups only work when this exact instance is used.
     */
    CoroutineContext.Key<InterceptorElement> KEY = new CoroutineContext.Key<InterceptorElement>() {
    };

    <T> Resumable<T> interceptContinuation(Resumable<? super T> continuation);

    /**
     * What a single element does as a context.
     */
    final class Defaults {

        private Defaults() {
        }

        @SuppressWarnings("unchecked")
        public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element,
                                                                 CoroutineContext.Key<E> key) {
            return element.getKey() == key ? (E) element : null;
        }

        public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
            // Removing an element's own key leaves the empty context.
            return element.getKey() == key ? Empty.INSTANCE : element;
        }

        /**
         * Adds each element of context in turn, each replacing one under the same key.
         */
        public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
            // Each incoming element first removes any entry with the same key and is then appended
            // on the right. For example, [A, B] plus B2 gives minusKey(B) = A, so the result is
            // Combined(A, B2).
            return context.fold(self, (sum, element) -> {
                CoroutineContext rest = sum.minusKey(element.getKey());
                // If nothing is left, the element stands alone instead of being wrapped in a
                // Combined with Empty.
                return rest == Empty.INSTANCE ? element : new Combined(rest, element);
            });
        }

        public static <R> R fold(CoroutineContext.Element element, R initial,
                                 Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return operation.invoke(initial, element);
        }
    }

    /**
     * The context without elements.
     */
    final class Empty implements CoroutineContext {

        static final Empty INSTANCE = new Empty();

        @Override
        public <E extends Element> E get(Key<E> key) {
            return null;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return initial;
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            // Adding anything to the empty context returns that context unchanged.
            return context;
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return this;
        }
    }

    /**
     * A context of several elements: those of left, then element.
     */
    final class Combined implements CoroutineContext {

        final CoroutineContext left;
        final Element element;

        Combined(CoroutineContext left, Element element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            // The rightmost element is checked first; since keys are unique, either hit is the
            // only one.
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            // Folding the left side first visits elements oldest first, which is the order plus
            // relies on.
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return Defaults.plus(this, context);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            if (element.get(key) != null) {
                return left;
            }
            CoroutineContext rest = left.minusKey(key);
            // When nothing was removed, the same instance is returned; a left side emptied by the
            // removal collapses to the lone element.
            return rest == left ? this : rest == Empty.INSTANCE ? element : new Combined(rest, element);
        }
    }
}
