package main;

import ast.Exp;

import compiler.CodeGen;

import java.io.FileNotFoundException;

import parser.ParseException;
import parser.Parser;

import typechecker.TypeChecker;
import typechecker.TypeError;

/**
 * Compiles the program in the file named by args[0] to Demo.j, in Jasmin assembly.
 */
public class Compiler {

    public static void main(String[] args) throws ParseException, TypeError, FileNotFoundException {
        Exp e = new Parser(RunFile.readFile(args[0])).Start();
        TypeChecker.checker(e);
        CodeGen.writeToFile(e, "Demo.j");
    }
}
