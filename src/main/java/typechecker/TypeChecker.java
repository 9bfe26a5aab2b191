/*
 * Walks the tree once as an Exp visitor, passing an Env<Type> down; each visit types its children
 * first, stores its own type on the node through typed and returns it, so later passes can read
 * getType. Checking stops at the first TypeError, whether it comes from expect or from an explicit
 * throw. The singleton types compare by identity under equals, while how RefType compares is up to
 * its own equals. Only let opens a scope; every other node passes env on unchanged.
 */
package typechecker;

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

import symbols.Env;

import types.BoolType;
import types.IntType;
import types.RefType;
import types.StringType;
import types.Type;
import types.UnitType;

/**
 * Gives every node its type, by the same rules that Interpreter relies on at run time, and throws
 * TypeError at the first node that breaks them.
 */
public class TypeChecker implements Exp.Visitor<Type, Env<Type>> {

    /**
     * Records t on the node and returns it, so every visit can end in a single return.
     */
    private static Type typed(Exp node, Type t) {
        node.setType(t);
        return t;
    }

    /**
     * Both types appear through toString, e.g. expected int, found boolean for 1 + true.
     */
    private static void expect(Type expected, Type found) throws TypeError {
        if (!expected.equals(found)) {
            throw new TypeError("expected " + expected + ", found " + found);
        }
    }

    private void check(Exp e, Type expected, Env<Type> env) throws TypeError {
        expect(expected, e.accept(this, env));
    }

    /**
     * The type that the reference e holds.
     */
    private Type inner(Exp e, Env<Type> env) throws TypeError {
        Type t = e.accept(this, env);
        // Any non-reference, including the unit of a while, is rejected; ref binds the match for
        // the return below.
        if (!(t instanceof RefType ref)) {
            throw new TypeError("expected a reference, found " + t);
        }
        return ref.getInner();
    }

    /**
     * Both operands of the given type, and the node gets the result type.
     */
    private Type binary(Exp node, Exp e1, Exp e2, Type operands, Type result, Env<Type> env)
            throws TypeError {
        // e1 is checked before e2, so when both are wrong the left one is reported.
        check(e1, operands, env);
        check(e2, operands, env);
        return typed(node, result);
    }

    @Override
    public Type visit(ASTNum e, Env<Type> env) {
        return typed(e, IntType.singleton);
    }

    @Override
    public Type visit(ASTSub e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, IntType.singleton, env);
    }

    /**
     * Adds two integers or concatenates two strings.
     */
    @Override
    public Type visit(ASTAdd e, Env<Type> env) throws TypeError {
        // The left operand picks the mode: string means e2 must be string, anything else must be
        // int and then e2 must be int too; "a" + 1 fails at e2 with expected string, found int.
        Type t = e.e1.accept(this, env);
        if (t != StringType.singleton) {
            expect(IntType.singleton, t);
        }
        check(e.e2, t, env);
        return typed(e, t);
    }

    @Override
    public Type visit(ASTMult e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, IntType.singleton, env);
    }

    @Override
    public Type visit(ASTDiv e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, IntType.singleton, env);
    }

    @Override
    public Type visit(ASTAnd e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, BoolType.singleton, BoolType.singleton, env);
    }

    @Override
    public Type visit(ASTEquals e, Env<Type> env) throws TypeError {
        // Any type is allowed as long as both sides match, so 1 == true fails while new 1 == new 1
        // passes as two references.
        check(e.e2, e.e1.accept(this, env), env);
        return typed(e, BoolType.singleton);
    }

    @Override
    public Type visit(ASTGreaterOrEqualThan e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, BoolType.singleton, env);
    }

    @Override
    public Type visit(ASTGreaterThan e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, BoolType.singleton, env);
    }

    @Override
    public Type visit(ASTLowerOrEqualThan e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, BoolType.singleton, env);
    }

    @Override
    public Type visit(ASTLowerThan e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, IntType.singleton, BoolType.singleton, env);
    }

    @Override
    public Type visit(ASTNot e, Env<Type> env) throws TypeError {
        check(e.e, BoolType.singleton, env);
        return typed(e, BoolType.singleton);
    }

    @Override
    public Type visit(ASTOr e, Env<Type> env) throws TypeError {
        return binary(e, e.e1, e.e2, BoolType.singleton, BoolType.singleton, env);
    }

    @Override
    public Type visit(ASTBool e, Env<Type> env) {
        return typed(e, BoolType.singleton);
    }

    @Override
    public Type visit(ASTDiff e, Env<Type> env) throws TypeError {
        check(e.e2, e.e1.accept(this, env), env);
        return typed(e, BoolType.singleton);
    }

    @Override
    public Type visit(ASTId e, Env<Type> env) throws TypeError {
        // find gives null when no scope binds the name, which is how unbound names are caught
        // here.
        Type t = env.find(e.id);
        if (t == null) {
            throw new TypeError("expected a bound name, found " + e.id);
        }
        return typed(e, t);
    }

    /**
     * Each binding sees those before it; an annotated one must have exactly its annotation.
     */
    @Override
    public Type visit(ASTLet e, Env<Type> env) throws TypeError {
        // Bindings go into the new scope one at a time, so in let x = 1 y = x + 1 the second sees
        // x, and an inner x shadows an outer one.
        env = env.beginScope();
        for (ASTLet.Binding b : e.bindings) {
            Type t = b.e.accept(this, env);
            // An unannotated binding, with b.t null, takes whatever type its expression has.
            if (b.t != null) {
                expect(b.t, t);
            }
            // The name is bound to the found type, which after expect is the annotation itself.
            env.bind(b.id, t);
        }
        Type t = e.body.accept(this, env);
        env.endScope();
        return typed(e, t);
    }

    @Override
    public Type visit(ASTWhile e, Env<Type> env) throws TypeError {
        check(e.cond, BoolType.singleton, env);
        // The body must type-check but its type is dropped; the loop is always unit.
        e.body.accept(this, env);
        return typed(e, UnitType.singleton);
    }

    @Override
    public Type visit(ASTPrint e, Env<Type> env) throws TypeError {
        e.e.accept(this, env);
        return typed(e, UnitType.singleton);
    }

    @Override
    public Type visit(ASTPrintLn e, Env<Type> env) throws TypeError {
        e.e.accept(this, env);
        return typed(e, UnitType.singleton);
    }

    @Override
    public Type visit(ASTIf e, Env<Type> env) throws TypeError {
        check(e.cond, BoolType.singleton, env);
        // With no else, the body's type is dropped and the node is unit.
        e.body.accept(this, env);
        return typed(e, UnitType.singleton);
    }

    @Override
    public Type visit(ASTIfElse e, Env<Type> env) throws TypeError {
        check(e.cond, BoolType.singleton, env);
        // The else branch must match the then branch, and that shared type is the node's: if c
        // then 1 else 2 end is int.
        Type t = e.body.accept(this, env);
        check(e.elseBody, t, env);
        return typed(e, t);
    }

    @Override
    public Type visit(ASTSequence e, Env<Type> env) throws TypeError {
        // Unit is the result for an empty list; otherwise every part is checked and the last one's
        // type wins, e.g. 1; 2; 3 is int.
        Type t = UnitType.singleton;
        for (Exp part : e.sequence) {
            t = part.accept(this, env);
        }
        return typed(e, t);
    }

    @Override
    public Type visit(ASTString e, Env<Type> env) {
        return typed(e, StringType.singleton);
    }

    @Override
    public Type visit(ASTStr e, Env<Type> env) throws TypeError {
        // The operand is checked only for errors; a value of any type can be turned into a string.
        e.e.accept(this, env);
        return typed(e, StringType.singleton);
    }

    @Override
    public Type visit(ASTSize e, Env<Type> env) throws TypeError {
        check(e.e, StringType.singleton, env);
        return typed(e, IntType.singleton);
    }

    @Override
    public Type visit(ASTNew e, Env<Type> env) throws TypeError {
        // Each new adds one level, so new new 1 is a reference to a reference to int.
        return typed(e, new RefType(e.e.accept(this, env)));
    }

    @Override
    public Type visit(ASTGet e, Env<Type> env) throws TypeError {
        return typed(e, inner(e.e, env));
    }

    @Override
    public Type visit(ASTSet e, Env<Type> env) throws TypeError {
        // e1 must be a reference and e2 must match what it holds; the assignment itself takes that
        // held type.
        Type t = inner(e.e1, env);
        check(e.e2, t, env);
        return typed(e, t);
    }

    /**
     * A new checker and an empty environment per call, as Interpreter.interpret does.
     */
    public static Type checker(Exp e) throws TypeError {
        // A fresh empty Env means names never carry over between programs; the nodes of e keep the
        // types set here.
        return e.accept(new TypeChecker(), new Env<Type>());
    }
}
