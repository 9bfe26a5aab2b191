/*
 * Name node; TypeChecker types it from the innermost Env scope that binds id, and an unbound name
 * throws TypeError.
 */
package ast.types;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTId extends ASTAExp implements Exp {

    public String id;

    public ASTId(Token token, String id) {
        super(token);
        this.id = id;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
