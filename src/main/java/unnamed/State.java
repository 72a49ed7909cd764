package unnamed;

/**
 * The state of a {@link StateIterator}.
 */
public enum State {
    /**
     * Code may use these names as written; renaming a constant changes name() and valueOf().
     */
    Ready,
    NotReady,
    Done,
    Failed
}
