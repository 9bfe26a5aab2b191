package symbols;

import java.util.HashMap;
import java.util.Map;

/**
 * Nested scopes of bindings. Each scope is an Env of its own that points to the one around it.
 */
public class Env<T> {
    private final Env<T> outer;
    private final Map<String, T> bindings = new HashMap<>();

    public Env() {
        this(null);
    }

    private Env(Env<T> outer) {
        this.outer = outer;
    }

    /**
     * A new inner scope; bindings made in it are gone once it ends.
     */
    public Env<T> beginScope() {
        return new Env<>(this);
    }

    public Env<T> endScope() {
        return outer;
    }

    public void bind(String id, T value) {
        bindings.put(id, value);
    }

    /**
     * The innermost binding of id, or null when no scope binds it.
     */
    public T find(String id) {
        for (Env<T> env = this; env != null; env = env.outer) {
            if (env.bindings.containsKey(id)) {
                return env.bindings.get(id);
            }
        }
        return null;
    }
}
