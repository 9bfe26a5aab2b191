/*
 * String literal node that dispatches to the visitor's ASTString overload and prints its stored
 * text.
 */
package ast.types;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTString extends ASTAExp implements Exp{

    public String string;

    public ASTString(Token token, String string) {
        super(token);
        // Removes every double quote, inner ones included, so the token text "hi" with its quotes
        // is stored as hi; a null argument throws.
        this.string = string.replace("\"","");
    }

    @Override
    public <T,E> T accept(Exp.Visitor<T, E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

    @Override
    public String toString() {
        return string;
    }
}
