/*
 * Emits sipush with value; the JVM accepts only values from -32768 to 32767 here.
 */
package target.integer;

import target.Instruction;

/**
 * Pushes a constant int.
 */
public class SIPush extends Instruction {

    public SIPush(int value) {
        this.op = "sipush";
        this.args = new String[] { String.valueOf(value) };
    }

}
