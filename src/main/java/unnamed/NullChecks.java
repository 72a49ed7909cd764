package unnamed;

/**
 * Checks that a parameter declared non-null was given a value.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * @throws IllegalArgumentException naming the calling method and the parameter when value is
     * null
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw ParameterChecks.parameterIsNull(paramName);
        }
    }
}
