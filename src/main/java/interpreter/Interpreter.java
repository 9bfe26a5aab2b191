/*
 * Evaluates an expression tree by walking it with the visitor pattern: each visit method evaluates
 * its child nodes with the same environment, then builds a Value from their results. Names
 * introduced by let live in an Env<Value> whose scopes let opens and closes, while mutable state
 * lives in RefValue cells that new creates, get reads and set overwrites. The casts assume
 * operands already have the right runtime class, which is why Console.accept runs
 * TypeChecker.checker before interpret. Expressions used as statements, such as while, if and
 * print, yield the shared UnitValue.singleton.
 */
package interpreter;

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

import typechecker.TypeError;

import values.BoolValue;
import values.IntValue;
import values.RefValue;
import values.StringValue;
import values.UnitValue;
import values.Value;

/**
 * Holds no fields, so all evaluation state is in the Env passed to each visit and in the RefValue
 * cells reachable from values.
 */
public class Interpreter implements Exp.Visitor<Value, Env<Value>> {

    @Override
    public Value visit(ASTNum node, Env<Value> env) {
        return new IntValue(node.num);
    }

    @Override
    public Value visit(ASTAdd node, Env<Value> env) throws TypeError {
        Value e1 = node.e1.accept(this, env);
        Value e2 = node.e2.accept(this, env);

        // '+' adds integers and concatenates strings
        if (e1 instanceof IntValue) {
            // Only e1's runtime class picks the branch and e2 is cast to match without its own
            // check, so 2 + 3 gives 5 and "ab" + "c" gives "abc".
            return new IntValue(((IntValue) e1).getValue() + ((IntValue) e2).getValue());
        } else {
            return new StringValue(((StringValue) e1).getValue() + ((StringValue) e2).getValue());
        }
    }

    @Override
    public Value visit(ASTSub node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        return new IntValue (e1.getValue() - e2.getValue());
    }

    @Override
    public Value visit(ASTMult node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        return new IntValue (e1.getValue() * e2.getValue());
    }

    @Override
    public Value visit(ASTDiv node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        // Both operands are evaluated first; with Java integer division 7 / 2 gives 3 and -7 / 2
        // gives -3, and a zero divisor throws ArithmeticException here.
        return new IntValue (e1.getValue() / e2.getValue());
    }

    @Override
    public Value visit(ASTAnd node, Env<Value> env) throws TypeError {
        // Both operands are evaluated before either is inspected, so side effects in e2, such as a
        // print, happen even when e1 is false; the result is e1 if it is false, otherwise e2.
        BoolValue e1 = (BoolValue) node.e1.accept(this, env);
        BoolValue e2 = (BoolValue) node.e2.accept(this, env);
        if (!e1.getValue()) {
            return e1;
        }
        return e2;
    }

    @Override
    public Value visit(ASTEquals node, Env<Value> env) throws TypeError {
        Value e1 = node.e1.accept(this, env);
        Value e2 = node.e2.accept(this, env);
        // What counts as equal is decided by each Value class's own equals, not here.
        return new BoolValue (e1.equals(e2));
    }

    @Override
    public Value visit(ASTGreaterOrEqualThan node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        return new BoolValue(e1.getValue() >= e2.getValue());
    }

    @Override
    public Value visit(ASTGreaterThan node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        return new BoolValue(e1.getValue() > e2.getValue());
    }

    @Override
    public Value visit(ASTLowerOrEqualThan node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        return new BoolValue(e1.getValue() <= e2.getValue());
    }

    @Override
    public Value visit(ASTLowerThan node, Env<Value> env) throws TypeError {
        IntValue e1 = (IntValue) node.e1.accept(this, env);
        IntValue e2 = (IntValue) node.e2.accept(this, env);
        return new BoolValue(e1.getValue() < e2.getValue());
    }

    @Override
    public Value visit(ASTNot node, Env<Value> env) throws TypeError {
        BoolValue e = (BoolValue) node.e.accept(this, env);
        return new BoolValue(!e.getValue());
    }

    @Override
    public Value visit(ASTOr node, Env<Value> env) throws TypeError {
        // As with and, both sides run first; e1 is returned when true, otherwise e2 decides the
        // result.
        BoolValue e1 = (BoolValue) node.e1.accept(this, env);
        BoolValue e2 = (BoolValue) node.e2.accept(this, env);
        if (e1.getValue()) {
            return e1;
        }
        return e2;
    }

    @Override
    public Value visit(ASTBool node, Env<Value> env) throws TypeError {
        if (node.bool) {
            return new BoolValue(true);
        }
        return new BoolValue(false);
    }

    @Override
    public Value visit(ASTDiff node, Env<Value> env) throws TypeError {
        Value e1 = node.e1.accept(this, env);
        Value e2 = node.e2.accept(this, env);
        // The exact negation of the == case, using the same equals.
        return new BoolValue(!e1.equals(e2));
    }

    @Override
    public Value visit(ASTId node, Env<Value> env) throws TypeError {
        // What happens for an unbound name is decided by Env.find.
        return env.find(node.id);
    }

    @Override
    public Value visit(ASTLet node, Env<Value> env) throws TypeError {
        // The scope returned by beginScope is used for both the bindings and the body, so the
        // bindings are gone once it ends.
        env = env.beginScope();
        for (ASTLet.Binding b : node.bindings) {
            // Each binding is evaluated in the scope already holding the earlier ones, so bindings
            // x = 1 then y = x + 1 leave y as 2.
            Value v = b.e.accept(this, env);
            env.bind(b.id, v);
        }

        Value v = node.body.accept(this, env);

        env.endScope();

        return v;
    }

    @Override
    public Value visit(ASTWhile node, Env<Value> env) throws TypeError {
        // The condition is tested before the first pass and after each body, so a false start runs
        // the body zero times; body values are dropped.
        Value v_cond = node.cond.accept(this, env);
        while (((BoolValue) v_cond).getValue()) {
            node.body.accept(this, env);

            v_cond = node.cond.accept(this, env);
        }
        return UnitValue.singleton;
    }

    @Override
    public Value visit(ASTPrint node, Env<Value> env) throws TypeError {
        Value v = node.e.accept(this, env);
        // Prints the value's toString with no newline.
        System.out.print(v);
        return UnitValue.singleton;
    }

    @Override
    public Value visit(ASTPrintLn node, Env<Value> env) throws TypeError {
        Value v = node.e.accept(this, env);
        System.out.println(v);
        return UnitValue.singleton;
    }

    @Override
    public Value visit(ASTIf node, Env<Value> env) throws TypeError {
        Value v_cond = node.cond.accept(this, env);
        // With no else branch the body's value is discarded and unit is returned either way.
        if (((BoolValue) v_cond).getValue()) {
            node.body.accept(this, env);
        }
        return UnitValue.singleton;
    }

    @Override
    public Value visit(ASTIfElse node, Env<Value> env) throws TypeError {
        Value v_cond = node.cond.accept(this, env);
        if (((BoolValue) v_cond).getValue()) {
            // Unlike ASTIf, the value of the chosen branch is the result.
            return node.body.accept(this, env);
        } else {
            return node.elseBody.accept(this, env);
        }
    }

    @Override
    public Value visit(ASTSequence node, Env<Value> env) throws TypeError {
        // v stays null only for an empty sequence, which yields unit.
        Value v = null;
        for (Exp e : node.sequence) {
            v = e.accept(this, env);
        }

        // a sequence yields the value of its last expression
        return (v == null) ? UnitValue.singleton : v;
    }

    @Override
    public Value visit(ASTString node, Env<Value> env) throws TypeError {
        return new StringValue(node.string);
    }

    @Override
    public Value visit(ASTStr node, Env<Value> env) throws TypeError {
        Value v = node.e.accept(this, env);
        // Any value becomes its toString text, so str applied to 42 gives the string 42, the same
        // text print would show.
        return new StringValue (v.toString());
    }

    @Override
    public Value visit(ASTSize node, Env<Value> env) throws TypeError {
        StringValue s = (StringValue) node.e.accept(this, env);
        // Counts UTF-16 chars as String.length does, so the empty string gives 0.
        return new IntValue(s.getValue().length());
    }

    @Override
    public Value visit(ASTNew node, Env<Value> env) throws TypeError {
        Value v = node.e.accept(this, env);
        // Each new allocates a separate RefValue, so two cells with equal contents can still be
        // changed independently by set.
        return new RefValue(v);
    }

    @Override
    public Value visit(ASTGet node, Env<Value> env) throws TypeError {
        RefValue r = (RefValue) node.e.accept(this, env);
        // Returns the current contents, reflecting the latest set on this cell.
        return r.getInner();
    }

    @Override
    public Value visit(ASTSet node, Env<Value> env) throws TypeError {
        // The reference is evaluated before the new value, and the assigned value is the result,
        // so setting a cell to 5 evaluates to 5.
        RefValue r = (RefValue) node.e1.accept(this, env);
        Value v = node.e2.accept(this, env);
        r.setInner(v);
        return v;
    }

    /**
     * Evaluates a whole program with a new interpreter and an empty environment; no type checking
     * happens here, so callers run TypeChecker first.
     */
    public static Value interpret(Exp node) throws TypeError {
        Exp.Visitor<Value, Env<Value>> i = new Interpreter();
        Env<Value> env = new Env<Value>();
        return node.accept(i, env);
    }

}
