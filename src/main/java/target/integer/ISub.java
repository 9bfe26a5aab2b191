/*
 * Emits isub: pops two ints, pushes the deeper minus the top.
 */
package target.integer;

import target.Instruction;

public class ISub extends Instruction {

    public ISub() {
        this.op = "isub";
        this.args = null;
    }

}
