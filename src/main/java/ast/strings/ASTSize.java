/*
 * Single-operand node; TypeChecker requires a string operand and types the node int, so size 5 is
 * rejected.
 */
package ast.strings;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTSize extends ASTAExp implements Exp {

    public Exp e;

    public ASTSize(Token token, Exp e) {
        super(token);
        this.e = e;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
