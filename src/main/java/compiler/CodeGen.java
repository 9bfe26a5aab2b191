/*
 * Walks an expression tree and appends stack-machine instructions for it to one shared BasicBlock,
 * so that each handled visit leaves the value of its node on the operand stack. Operands are
 * emitted left then right, followed by the operator instruction. Booleans are represented as the
 * ints 1 and 0. Comparisons go through IfBuilder, which emits a branch that pushes 1 or 0. The
 * static codeGen runs a fresh visitor, and writeToFile wraps the resulting block in a class whose
 * main method prints the value.
 */
package compiler;

import ast.ASTGet;
import ast.ASTNew;
import ast.ASTSequence;
import ast.ASTSet;
import ast.Exp;
import ast.comparisons.ASTAnd;
import ast.comparisons.ASTDiff;
import ast.comparisons.ASTEquals;
import ast.comparisons.ASTGreaterOrEqualThan;
import ast.comparisons.ASTGreaterThan;
import ast.comparisons.ASTLowerOrEqualThan;
import ast.comparisons.ASTLowerThan;
import ast.comparisons.ASTNot;
import ast.comparisons.ASTOr;
import ast.functions.ASTIf;
import ast.functions.ASTIfElse;
import ast.functions.ASTLet;
import ast.functions.ASTWhile;
import ast.operations.ASTAdd;
import ast.operations.ASTDiv;
import ast.operations.ASTMult;
import ast.operations.ASTSub;
import ast.prints.ASTPrint;
import ast.prints.ASTPrintLn;
import ast.strings.ASTSize;
import ast.strings.ASTStr;
import ast.types.ASTBool;
import ast.types.ASTId;
import ast.types.ASTNum;
import ast.types.ASTString;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import symbols.Env;

import target.BasicBlock;
import target.integer.IAdd;
import target.integer.IAnd;
import target.integer.IDiv;
import target.integer.IMul;
import target.integer.IOr;
import target.integer.ISub;
import target.integer.If_Icmp;
import target.integer.SIPush;

import typechecker.TypeError;

public class CodeGen implements Exp.Visitor<Void, Env<Void>> {
    /**
     * The one block that every visit appends to, in emission order; codeGen returns it once the
     * walk ends.
     */
    BasicBlock block = new BasicBlock();

    @Override
    public Void visit(ASTNum e, Env<Void> env) throws TypeError {
        block.addInstruction(new SIPush(e.num));
        return null;
    }

    @Override
    public Void visit(ASTSub e, Env<Void> env) throws TypeError {
        // e1 is emitted before e2, so the stack holds e1 under e2 and ISub computes e1 - e2; for 7
        // - 2 the code pushes 7, then 2, and leaves 5.
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        block.addInstruction(new ISub());
        return null;
    }

    @Override
    public Void visit(ASTAdd e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        block.addInstruction(new IAdd());
        return null;
    }

    @Override
    public Void visit(ASTMult e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        block.addInstruction(new IMul());
        return null;
    }

    @Override
    public Void visit(ASTDiv e, Env<Void> env) throws TypeError {
        // The same operand order makes IDiv compute e1 / e2, not e2 / e1.
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        block.addInstruction(new IDiv());
        return null;
    }

    @Override
    public Void visit(ASTAnd e, Env<Void> env) throws TypeError {
        // Because booleans are 1 or 0, a bitwise IAnd gives the logical result; both operands are
        // always evaluated, with no short-circuit.
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        block.addInstruction(new IAnd());
        return null;
    }

    @Override
    public Void visit(ASTEquals e, Env<Void> env) throws TypeError {
        // Both operands must be on the stack before build, because the emitted compare consumes
        // them and the branch leaves 1 when they are equal and 0 otherwise; 4 == 4 leaves 1.
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.EQ)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTGreaterOrEqualThan e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.GE)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTGreaterThan e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.GT)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTLowerOrEqualThan e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.LE)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTLowerThan e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        // 3 < 5 takes the jump to the true code and leaves 1, while 5 < 3 falls through and leaves
        // 0.
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.LT)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTNot e, Env<Void> env) throws TypeError {
        e.e.accept(this,env);
        // Comparing the operand with a pushed 0 inverts it: true (1) is not equal to 0, so 0 is
        // left, and false (0) equals 0, so 1 is left.
        block.addInstruction(new SIPush(0));
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.EQ)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTOr e, Env<Void> env) throws TypeError {
        // A bitwise IOr on 1 and 0 values gives the logical or, and both sides are always
        // evaluated.
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        block.addInstruction(new IOr());
        return null;
    }

    @Override
    public Void visit(ASTBool e, Env<Void> env) throws TypeError {
        // true is emitted as the constant 1 and false as 0, which matches what the comparisons
        // push.
        block.addInstruction(new SIPush(e.bool ? 1 : 0));
        return null;
    }

    @Override
    public Void visit(ASTDiff e, Env<Void> env) throws TypeError {
        e.e1.accept(this,env);
        e.e2.accept(this, env);
        return new IfBuilder(If_Icmp.EIF_ICMP_TYPES.NE)
                .ifTrue(new SIPush(1))
                .ifFalse(new SIPush(0))
                .build(block);
    }

    @Override
    public Void visit(ASTId e, Env<Void> env) throws TypeError {
        throw new NullPointerException();
    }

    @Override
    public Void visit(ASTLet e, Env<Void> env) throws TypeError {
        throw new NullPointerException();
    }

    @Override
    public Void visit(ASTWhile e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTPrint e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTPrintLn e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTIf e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTIfElse e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTSequence e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTString e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTStr e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTSize e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTNew e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTGet e, Env<Void> env) throws TypeError {
        return null;
    }

    @Override
    public Void visit(ASTSet e, Env<Void> env) throws TypeError {
        return null;
    }

    /**
     * Each call uses a new visitor and an empty Env, so blocks from separate calls never share
     * instructions; the block that comes back holds code leaving the expression's value on the
     * stack.
     */
    public static BasicBlock codeGen(Exp e) throws TypeError {
        CodeGen cg = new CodeGen();
        Env<Void> env = new Env<>();
        e.accept(cg, env);
        return cg.block;
    }
    /**
     * Wraps the block as the body of main in a class named Demo; the preamble pushes System.out
     * first so it sits beneath the expression's result, and the footer turns that top int into a
     * String and passes it to println.
     */
    private static StringBuilder genPreAndPost(BasicBlock block) {
        String preamble =
            ".class public Demo\n" +
                ".super java/lang/Object\n" +
                ".method public <init>()V\n" +
                "   aload_0\n" +
                "   invokenonvirtual java/lang/Object/<init>()V\n" +
                "   return\n" +
                ".end method\n" +
                ".method public static main([Ljava/lang/String;)V\n" +
                " .limit locals 10\n" +
                " .limit stack 256\n" +
                " ; setup local variables:\n" +
                " ;    1 - the PrintStream object held in java.lang.out\n" +
                "getstatic java/lang/System/out Ljava/io/PrintStream;\n";

        // String.valueOf(I) expects an int on top of the stack, so the generated code must leave
        // an int result there.
        String footer =
            "invokestatic java/lang/String/valueOf(I)Ljava/lang/String;\n" +
                "invokevirtual java/io/PrintStream/println(Ljava/lang/String;)V\n"+
                "return\n"+
                ".end method\n";

        // block.build appends the block's text after the preamble, and the footer is added last.
        StringBuilder sb = new StringBuilder(preamble);
        block.build(sb);
        sb.append(footer);
        return sb;
    }

    /**
     * codeGen runs before the file is opened, so a TypeError leaves the file untouched; the file
     * is then created or truncated, and a FileNotFoundException is thrown if it cannot be opened.
     */
    public static void writeToFile(Exp e, String filename) throws FileNotFoundException, TypeError {
        StringBuilder sb = genPreAndPost(codeGen(e));
        PrintStream out = new PrintStream(new FileOutputStream(filename));
        out.print(sb.toString());
        out.close();
    }
}
