/*
 * Defines the contract every expression node meets and a visitor with one overload per concrete
 * node type. Each node's accept calls back the overload for its own class, so a pass such as code
 * generation picks its behavior by node type without casts. T is the result each visit returns and
 * E is the environment passed down the tree. Every visit may throw TypeError, which lets any pass
 * abort the walk. A node also exposes its Token and a Type slot that passes can set and read.
 */
package ast;

import ast.comparisons.ASTAnd;
import ast.comparisons.ASTDiff;
import ast.comparisons.ASTEquals;
import ast.comparisons.ASTGreaterOrEqualThan;
import ast.comparisons.ASTGreaterThan;
import ast.comparisons.ASTLowerOrEqualThan;
import ast.comparisons.ASTLowerThan;
import ast.comparisons.ASTNot;
import ast.comparisons.ASTOr;
import ast.functions.ASTIf;
import ast.functions.ASTIfElse;
import ast.functions.ASTLet;
import ast.functions.ASTWhile;
import ast.operations.ASTAdd;
import ast.operations.ASTDiv;
import ast.operations.ASTMult;
import ast.operations.ASTSub;
import ast.prints.ASTPrint;
import ast.prints.ASTPrintLn;
import ast.strings.ASTSize;
import ast.strings.ASTStr;
import ast.types.ASTBool;
import ast.types.ASTId;
import ast.types.ASTNum;
import ast.types.ASTString;

import parser.Token;

import typechecker.TypeError;

import types.Type;

public interface Exp {

    public Token getToken();
    public void setType(Type t);
    public Type getType();
    /**
     * Implementations call v.visit(this, env), so Java overload resolution picks the overload that
     * matches the node's own class.
     */
    public <T,E> T accept(Visitor<T,E> v, E env) throws TypeError;

    /**
     * Adding a node kind means adding an overload here, and every class implementing this visitor
     * must then provide it.
     */
    interface Visitor<T,E> {

        public T visit(ASTNum e, E env) throws TypeError;

        public T visit(ASTSub e, E env) throws TypeError;

        public T visit(ASTAdd e, E env) throws TypeError;

        public T visit(ASTMult e, E env) throws TypeError;

        public T visit(ASTDiv e, E env) throws TypeError;

        public T visit(ASTAnd e, E env) throws TypeError;

        public T visit(ASTEquals e, E env) throws TypeError;

        public T visit(ASTGreaterOrEqualThan e, E env) throws TypeError;

        public T visit(ASTGreaterThan e, E env) throws TypeError;

        public T visit(ASTLowerOrEqualThan e, E env) throws TypeError;

        public T visit(ASTLowerThan e, E env) throws TypeError;

        public T visit(ASTNot e, E env) throws TypeError;

        public T visit(ASTOr e, E env) throws TypeError;

        public T visit(ASTBool e, E env) throws TypeError;

        public T visit(ASTDiff e, E env) throws TypeError;

        public T visit(ASTId e, E env) throws TypeError;

        public T visit(ASTLet e, E env) throws TypeError;

        public T visit(ASTWhile e, E env) throws TypeError;

        public T visit(ASTPrint e, E env) throws TypeError;

        public T visit(ASTPrintLn e, E env) throws TypeError;

        public T visit(ASTIf e, E env) throws TypeError;

        public T visit(ASTIfElse e, E env) throws TypeError;

        public T visit(ASTSequence e, E env) throws TypeError;

        public T visit(ASTString e, E env) throws TypeError;

        public T visit(ASTStr e, E env) throws TypeError;

        public T visit(ASTSize e, E env) throws TypeError;

        public T visit(ASTNew e, E env) throws TypeError;

        public T visit(ASTGet e, E env) throws TypeError;

        public T visit(ASTSet e, E env) throws TypeError;

    }

}
