package values;

public class RefValue implements Value {
    private Value refOf;

    public RefValue(Value value) {
        this.refOf = value;
    }

    public Value getInner() {
        return refOf;
    }

    /**
     * Retargets this reference; equality with other RefValues can change, since equals compares
     * the held instance.
     */
    public void setInner(Value refOf) { this.refOf = refOf; }
    
    @Override
    public String toString()  {
        return "ref(" + refOf.toString() + ")";
    }

    // Two references are equal only if they point to the very same value instance.
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof RefValue) && this.refOf == ((RefValue)obj).getInner();
    }
}
