/*
 * Literal node carrying its boolean in bool; TypeChecker always types it boolean without looking
 * at the value or at any environment.
 */
package ast.types;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTBool extends ASTAExp implements Exp {

    public boolean bool;

    public ASTBool(Token token, boolean bool) {
        super(token);
        this.bool = bool;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
