/*
 * Emits imul: pops two ints and pushes their product.
 */
package target.integer;

import target.Instruction;

public class IMul extends Instruction {

    public IMul() {
        this.op = "imul";
        this.args = null;
    }

}
