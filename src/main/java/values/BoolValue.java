/*
 * Interpreter value wrapping a boolean; toString gives true or false, and equals and hashCode
 * follow the wrapped boolean rather than object identity, so two separately made true values count
 * as equal.
 */
package values;

public class BoolValue implements Value {
    private final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof BoolValue) && value == ((BoolValue) obj).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
