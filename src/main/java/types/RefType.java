/*
 * Reference type wrapping an inner type, printed with a ref_ prefix and equal to another reference
 * whose inner type is equal.
 */
package types;

public class RefType implements Type {
    private Type refOf;
    
    public RefType(Type t) {
        this.refOf = t;
    }

    public Type getInner() { return refOf; }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RefType refType) {
            // Recurses for nested references, so ref_ref_integer matches only itself.
            return this.refOf.equals(refType.refOf);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ref_" + refOf.toString();
    }
}
