/*
 * Integer literal node that stores its value as a Java int, is dispatched to the visitor's ASTNum
 * overload, and is printed by toString as plain decimal text.
 */
package ast.types;

import ast.ASTAExp;
import ast.Exp;

import parser.Token;

import typechecker.TypeError;

public class ASTNum extends ASTAExp implements Exp {

    public int num;

    public ASTNum(Token token, int num) {
        super(token);
        this.num = num;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

    @Override
    public String toString() {
        return String.valueOf(num);
    }
}
