/*
 * Interpreter value wrapping an int; toString gives its decimal digits, and equals and hashCode
 * follow the number, so two separately built 7s are equal.
 */
package values;

public class IntValue implements Value {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IntValue) && value == ((IntValue) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
}
