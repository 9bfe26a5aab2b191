package target;

/**
 * One line of Jasmin assembly: op, then each of args after a space. args is null for none.
 */
public abstract class Instruction {
    protected String op;
    protected String[] args;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(op);
        if (args != null) {
            for (String arg : args) {
                builder.append(' ').append(arg);
            }
        }
        return builder.append('\n').toString();
    }
}
