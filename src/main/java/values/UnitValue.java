package values;

public class UnitValue implements Value {
    /**
     * Sole instance, so unit values compare by identity.
     */
    public static final UnitValue singleton = new UnitValue();

    private UnitValue() {

    }

    @Override
    public String toString() {
        return "unit";
    }
}
