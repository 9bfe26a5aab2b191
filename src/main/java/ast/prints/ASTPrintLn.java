/*
 * Single-operand node; its operand is checked for errors but may be of any type, and TypeChecker
 * always types the node unit.
 */
package ast.prints;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTPrintLn extends ASTAExp implements Exp {

    public Exp e;

    public ASTPrintLn(Token token, Exp e) {
        super(token);
        this.e = e;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
