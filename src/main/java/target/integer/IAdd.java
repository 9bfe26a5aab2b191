/*
 * Emits iadd: pops two ints and pushes their sum.
 */
package target.integer;

import target.Instruction;

public class IAdd extends Instruction {

    public IAdd() {
        this.op = "iadd";
        this.args = null;
    }

}
