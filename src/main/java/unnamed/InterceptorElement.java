package unnamed;

/**
 * A context element, under {@link #KEY}, that wraps the continuations of the coroutines running in
 * its context.
 */
public interface InterceptorElement extends ExecutionContext.Element {

    ExecutionContext.Key<InterceptorElement> KEY = new ExecutionContext.Key<InterceptorElement>() {
    };

    <T> Resumable<T> interceptContinuation(Resumable<? super T> continuation);

    /**
     * What a single element does as a context.
     */
    final class Defaults {

        private Defaults() {
        }

        @SuppressWarnings("unchecked")
        public static <E extends ExecutionContext.Element> E get(ExecutionContext.Element element,
                                                                 ExecutionContext.Key<E> key) {
            return element.getKey() == key ? (E) element : null;
        }

        public static ExecutionContext minusKey(ExecutionContext.Element element, ExecutionContext.Key<?> key) {
            return element.getKey() == key ? Empty.INSTANCE : element;
        }

        /**
         * Adds each element of context in turn, each replacing one under the same key.
         */
        public static ExecutionContext plus(ExecutionContext self, ExecutionContext context) {
            return context.fold(self, (sum, element) -> {
                ExecutionContext rest = sum.minusKey(element.getKey());
                return rest == Empty.INSTANCE ? element : new Combined(rest, element);
            });
        }

        public static <R> R fold(ExecutionContext.Element element, R initial,
                                 BinaryOperation<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
            return operation.invoke(initial, element);
        }
    }

    /**
     * The context without elements.
     */
    final class Empty implements ExecutionContext {

        static final Empty INSTANCE = new Empty();

        @Override
        public <E extends Element> E get(Key<E> key) {
            return null;
        }

        @Override
        public <R> R fold(R initial, BinaryOperation<? super R, ? super Element, ? extends R> operation) {
            return initial;
        }

        @Override
        public ExecutionContext plus(ExecutionContext context) {
            return context;
        }

        @Override
        public ExecutionContext minusKey(Key<?> key) {
            return this;
        }
    }

    /**
     * A context of several elements: those of left, then element.
     */
    final class Combined implements ExecutionContext {

        final ExecutionContext left;
        final Element element;

        Combined(ExecutionContext left, Element element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public <R> R fold(R initial, BinaryOperation<? super R, ? super Element, ? extends R> operation) {
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public ExecutionContext plus(ExecutionContext context) {
            return Defaults.plus(this, context);
        }

        @Override
        public ExecutionContext minusKey(Key<?> key) {
            if (element.get(key) != null) {
                return left;
            }
            ExecutionContext rest = left.minusKey(key);
            return rest == left ? this : rest == Empty.INSTANCE ? element : new Combined(rest, element);
        }
    }
}
