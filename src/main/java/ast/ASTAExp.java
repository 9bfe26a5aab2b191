package ast;

import parser.Token;

import types.Type;

/**
 * Base of every node: the node's first token, and the type the checker gives it.
 */
public abstract class ASTAExp implements Exp {

    public Token token;
    public Type type;

    public ASTAExp(Token token) {
        this.token = token;
    }

    public Token getToken() {
        return token;
    }

    public void setType(Type t) {
        this.type = t;
    }

    public Type getType() {
        return type;
    }

}
