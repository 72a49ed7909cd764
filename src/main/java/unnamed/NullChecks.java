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
            // Building the exception in a separate method keeps the frame count fixed at two.
            throw parameterIsNull(paramName);
        }
    }

    /**
     * Builds the exception for a check called directly by the method being checked, two frames up.
     */
    private static IllegalArgumentException parameterIsNull(String paramName) {
        // Frame 0 is this method, 1 checkParameterNotNull, 2 its caller; a call from anywhere else
        // names the wrong method.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        return new IllegalArgumentException("Parameter specified as non-null is null: method "
                + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
    }
}
