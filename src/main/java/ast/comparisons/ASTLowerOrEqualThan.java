/*
 * Two-operand node; both operands must type as int, left before right, and TypeChecker types the
 * node itself boolean rather than int.
 */
package ast.comparisons;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTLowerOrEqualThan extends ASTAExp implements Exp {

    public Exp e1;
    public Exp e2;

    public ASTLowerOrEqualThan(Token token, Exp e1, Exp e2) {
        super(token);
        this.e1 = e1;
        this.e2 = e2;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
