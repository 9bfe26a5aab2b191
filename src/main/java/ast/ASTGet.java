package ast;

import parser.Token;

import typechecker.TypeError;

/**
 * Dereference !e: the value held by the reference e.
 */
public class ASTGet extends ASTAExp implements Exp {

    public Exp e;

    public ASTGet(Token token, Exp e) {
        super(token);
        this.e = e;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
