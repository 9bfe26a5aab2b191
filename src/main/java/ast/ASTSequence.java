/*
 * TypeChecker checks every part in list order and gives the node the last part's type, or unit for
 * an empty list.
 */
package ast;

import java.util.List;

import parser.Token;

import typechecker.TypeError;

/**
 * Expressions separated by ';', run in order.
 */
public class ASTSequence extends ASTAExp implements Exp {

    public List<Exp> sequence;

    public ASTSequence(Token token, List<Exp> sequence) {
        super(token);
        this.sequence = sequence;
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

}
