/*
 * Renders a labelled block as one instruction: op holds the label line followed by each
 * instruction's text prefixed by a tab, and args stays null.
 */
package target;

import java.util.Arrays;
import java.util.Collection;

public class Branch extends Instruction {

  public Branch(String branch, Instruction... instructions) {
    this(branch, Arrays.asList(instructions));
  }

  public Branch(String branch, Collection<Instruction> instructions) {
    this.op = branch + ": \n";

    // The size is only an initial capacity hint.
    StringBuilder builder = new StringBuilder(instructions.size() + 1);
    builder.append(op);
    for (Instruction i : instructions) {
      builder.append("\t" + i.toString());
    }
    this.op = builder.toString();
    this.args = null;
  }

}
