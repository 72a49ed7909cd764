package unnamed;

import java.math.BigInteger;

/**
 * A JSON string, number or boolean. A character is kept as a one-character string.
 */
public final class JsonPrimitive extends JsonElement {

    public final Object value;

    /**
     * @param value a String, Number, Boolean or Character
     */
    public JsonPrimitive(Object value) {
        // A Character is stored as its String, so 'a' and "a" compare and hash alike.
        this.value = value instanceof Character ? value.toString() : value;
    }

    @Override
    public JsonPrimitive deepCopy() {
        // The node is returned as is; its value field is final.
        return this;
    }

    /**
     * Whole numbers are equal when their long values are, other numbers when their double values
     * are, whatever their classes.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JsonPrimitive)) {
            return false;
        }
        Object other = ((JsonPrimitive) o).value;
        if (value instanceof Number && other instanceof Number) {
            Number a = (Number) value;
            Number b = (Number) other;
            // Example: Integer 1 equals Long 1 by long value; Integer 1 and Double 1.0 fall to the
            // double compare and are equal; Double.compare makes NaN equal NaN and 0.0 differ from
            // -0.0.
            return isIntegral(a) && isIntegral(b) ? a.longValue() == b.longValue()
                    : Double.compare(a.doubleValue(), b.doubleValue()) == 0;
        }
        // A number never equals a string or boolean; other values use their own equals.
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        if (value instanceof Number) {
            Number number = (Number) value;
            // Integral values of any class hash as Long.hashCode of their long value, so Integer 1
            // and Long 1 hash alike.
            return isIntegral(number) ? Long.hashCode(number.longValue()) : Double.hashCode(number.doubleValue());
        }
        return value.hashCode();
    }

    private static boolean isIntegral(Number number) {
        // Float, Double and BigDecimal are not integral here and compare by double value.
        return number instanceof Integer || number instanceof Long || number instanceof Short
                || number instanceof Byte || number instanceof BigInteger;
    }
}
