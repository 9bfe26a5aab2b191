/*
 * Emits ior: pops two ints, pushes their bitwise or.
 */
package target.integer;

import target.Instruction;

public class IOr extends Instruction {

    public IOr() {
        this.op = "ior";
        this.args = null;
    }

}
