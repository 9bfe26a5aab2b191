package typechecker;

/**
 * A program that breaks a typing rule; the message says what was expected and what was found.
 */
public class TypeError extends Exception {

    public TypeError(String message) {
        super(message);
    }
}
