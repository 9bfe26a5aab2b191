package types;

/**
 * A type of the language; toString is the name that type errors show.
 */
public interface Type {
}
