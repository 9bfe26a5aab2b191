/*
 * Node for a two-way conditional that holds condition, then-body and else-body expressions,
 * dispatched to the visitor's ASTIfElse overload; all three fields are public and mutable.
 */
package ast.functions;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTIfElse  extends ASTAExp implements Exp {

    public Exp cond;
    public Exp body;
    public Exp elseBody;

    public ASTIfElse(Token token, Exp cond, Exp body, Exp elseBody) {
        super(token);
        this.cond = cond;
        this.body = body;
        this.elseBody = elseBody;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
