/*
 * Node for a loop that holds its condition and body expressions and is dispatched to the visitor's
 * ASTWhile overload; both fields are public and mutable.
 */
package ast.functions;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTWhile extends ASTAExp implements Exp {

    public Exp cond;
    public Exp body;

    public ASTWhile(Token token, Exp cond, Exp body) {
        super(token);
        this.cond = cond;
        this.body = body;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
