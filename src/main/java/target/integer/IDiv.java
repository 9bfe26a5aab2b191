/*
 * Emits idiv: pops divisor then dividend, pushes the truncated quotient.
 */
package target.integer;

import target.Instruction;

public class IDiv extends Instruction {

    public IDiv() {
        this.op = "idiv";
        this.args = null;
    }

}
