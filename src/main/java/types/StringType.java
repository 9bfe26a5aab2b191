/*
 * String type, shared as one instance because the constructor is private.
 */
package types;

public class StringType implements Type {
    public static final StringType singleton = new StringType();

    private StringType() {

    }

    @Override
    public String toString() {
        return "string";
    }
}
