/*
 * Jump whose op is goto and whose one argument is the target label.
 */
package target;

public class Goto extends Instruction {
  public Goto(String branch) {
    this.op = "goto";
    this.args = new String[] { branch };
  }
}
