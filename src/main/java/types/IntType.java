/*
 * Integer type, exposed as one shared instance and printed as integer.
 */
package types;

public class IntType implements Type {
    public static final IntType singleton = new IntType();

    private IntType() {

    }

    @Override
    public String toString() {
        return "integer";
    }
}
