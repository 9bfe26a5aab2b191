package values;

/**
 * A run-time value; toString is what print shows.
 */
public interface Value {
}
