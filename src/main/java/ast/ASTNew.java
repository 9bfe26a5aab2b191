/*
 * Operand node that TypeChecker types as a reference to its operand's type; new new 1 nests two
 * references.
 */
package ast;

import parser.Token;

import typechecker.TypeError;

public class ASTNew extends ASTAExp implements Exp {

    public Exp e;

    public ASTNew(Token token, Exp e) {
        super(token);
        this.e = e;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
