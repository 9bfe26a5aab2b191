package types;

public class UnitType implements Type {
    /**
     * Sole instance; with no equals override, unit types compare by identity.
     */
    public static final UnitType singleton = new UnitType();

    private UnitType() {

    }

    @Override
    public String toString() {
        return "unit";
    }
}
