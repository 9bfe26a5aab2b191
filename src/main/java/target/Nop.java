/*
 * Instruction with op nop and no arguments.
 */
package target;

public class Nop extends Instruction {

  public Nop() {
    this.op = "nop";
    this.args = null;
  }

}
