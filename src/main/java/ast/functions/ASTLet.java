/*
 * Node for a let block that is built step by step: a caller creates it with only a token, adds
 * bindings in order with bind, then sets the body, so body stays null until setBody runs.
 */
package ast.functions;

import ast.ASTAExp;
import ast.Exp;

import java.util.LinkedList;
import java.util.List;

import parser.Token;

import typechecker.TypeError;

import types.Type;

public class ASTLet extends ASTAExp implements Exp {
    public List<Binding>  bindings= new LinkedList<>();
    public Exp body;

    public ASTLet(Token token) {
        super(token);
    }

    public void setBody(Exp body){
        this.body= body;
    }

    public void bind(String id, Exp exp) {
        bindings.add(new Binding(id, exp));
    }

    /**
     * A typed binding carries an explicit Type, while the untyped bind stores null in its place.
     */
    public void bind(String id, Type t, Exp exp) {
        bindings.add(new Binding(id,t, exp));
    }

    public <T,E> T accept (Exp.Visitor<T,E> v, E env) throws TypeError {
        return v.visit(this, env);
    }

    /**
     * Immutable name, optional type and bound expression; the constructors are package-private, so
     * only code in ast.functions creates bindings.
     */
    public static class Binding {
        public final String id;
        public final Type t;
        public final Exp e;

        Binding(String id, Exp e){
            this(id,null, e);
        }

        Binding(String id, Type t, Exp e) {
            this.id = id;
            this.t = t;
            this.e = e;
        }
    }
}
