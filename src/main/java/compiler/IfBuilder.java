/*
 * Lowers a two-operand integer comparison into a branch inside a BasicBlock. Callers push both
 * operands first, choose the comparison kind, collect the true and false instructions through
 * chained ifTrue and ifFalse calls, then call build once.
 */
package compiler;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import target.BasicBlock;
import target.Branch;
import target.Goto;
import target.Instruction;
import target.Nop;
import target.integer.If_Icmp;

public class IfBuilder {
    private static final String NAME = "L";
    private final If_Icmp.EIF_ICMP_TYPES type;
    private final List<Instruction> trueInstructions;
    private final List<Instruction> falseInstructions;

    public IfBuilder(If_Icmp.EIF_ICMP_TYPES type){
        this.type = type;
        this.trueInstructions = new LinkedList<>();
        this.falseInstructions = new LinkedList<>();
    }

    public IfBuilder ifTrue(Instruction...instructions){
        trueInstructions.addAll(Arrays.asList(instructions));
        return this;
    }

    public IfBuilder ifFalse(Instruction... instructions){
        falseInstructions.addAll(Arrays.asList(instructions));
        return this;
    }

    public Void build(final BasicBlock block){
        // Labels come from the block's current size: with 6 instructions already present, the jump
        // targets L6 and both paths meet at L7.
        int id = block.numInstructions();
        block.addInstruction(new If_Icmp(type, NAME+id));
        for (Instruction i: falseInstructions) block.addInstruction(i);
        block.addInstruction(new Goto(NAME+(id+1)));

        // The false code falls through right after the compare and jumps over the true code, which
        // runs only when the compare takes its jump.
        block.addInstruction(new Branch(NAME+id,trueInstructions));
        block.addInstruction(new Branch(NAME+(id+1),new Nop()));

        return null;
    }
}
