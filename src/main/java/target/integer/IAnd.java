/*
 * Emits iand: pops two ints, pushes their bitwise and.
 */
package target.integer;

import target.Instruction;

public class IAnd extends Instruction {

    public IAnd() {
        this.op = "iand";
        this.args = null;
    }

}
