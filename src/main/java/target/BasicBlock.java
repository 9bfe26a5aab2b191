package target;

import java.util.ArrayList;
import java.util.List;

/**
 * Straight-line instructions, written out in the order they were added.
 */
public class BasicBlock {
    private final List<Instruction> instructions = new ArrayList<>();

    public void addInstruction(Instruction i) {
        instructions.add(i);
    }

    public int numInstructions() {
        return instructions.size();
    }

    public void build(StringBuilder sb) {
        for (Instruction i : instructions) {
            sb.append(i);
        }
    }
}
