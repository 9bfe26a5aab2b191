package types;

public class BoolType implements Type {
    /**
     * Sole instance; with no equals override, boolean types compare by identity.
     */
    public static final BoolType singleton = new BoolType();

    private BoolType() {

    }

    @Override
    public String toString() {
        return "boolean";
    }
}
