/*
 * Node for a conditional with no else branch; it holds the condition and body expressions and
 * dispatches visitors to their ASTIf overload.
 */
package ast.functions;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTIf extends ASTAExp implements Exp {

    public Exp cond;
    public Exp body;

    public ASTIf(Token token, Exp cond, Exp body) {
        super(token);
        this.cond = cond;
        this.body = body;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
