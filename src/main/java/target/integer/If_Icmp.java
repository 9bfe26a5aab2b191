package target.integer;

import java.util.Locale;

import target.Instruction;

/**
 * Pops two ints and jumps to the label when the comparison holds, e.g. if_icmpeq L4.
 */
public class If_Icmp extends Instruction {

    public enum EIF_ICMP_TYPES { EQ, NE, LT, LE, GT, GE }

    public If_Icmp(EIF_ICMP_TYPES type, String label) {
        this.op = "if_icmp" + type.name().toLowerCase(Locale.ROOT);
        this.args = new String[] { label };
    }

}
