package ast;

import parser.Token;

import typechecker.TypeError;

/**
 * Assignment e1 := e2: e1 gives the reference, e2 the value stored in it.
 */
public class ASTSet extends ASTAExp implements Exp {

    public Exp e1;
    public Exp e2;

    public ASTSet(Token token, Exp e1, Exp e2) {
        super(token);
        this.e1 = e1;
        this.e2 = e2;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
