/*
 * Interpreter value wrapping text; equals and hashCode compare the text rather than the object, so
 * two StringValues built from equal strings are equal and hash alike, and neither ever equals an
 * IntValue.
 */
package values;

public class StringValue implements Value {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The bare text, with no quotes.
     */
    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof StringValue) && value.equals(((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
