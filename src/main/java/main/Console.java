/*
 * Runs the program in the file named by the first argument over and over, and separately checks a
 * source string end to end. main hands a parser to RunFile.runCode, reports lexical or parse and
 * type errors, then waits for Enter before re-reading the file.
 */
package main;

import ast.Exp;

import interpreter.Interpreter;

import java.io.ByteArrayInputStream;
import java.util.Scanner;

import parser.ParseException;
import parser.Parser;
import parser.TokenMgrError;

import typechecker.TypeChecker;
import typechecker.TypeError;

public class Console {

    public static void main(String args[]) {
        Parser parser = new Parser(RunFile.readFile(args[0]));
        Scanner scanner = new Scanner(System.in);


        for(;;) {
            try {
                RunFile.runCode(parser);
            } catch (TokenMgrError e) {
                System.out.println("Lexical Error!");
                e.printStackTrace();
            } catch (ParseException | TypeError e) {
                System.out.println("Syntax Error!");
                e.printStackTrace();
            }
            // Blocking until Enter makes each rerun happen on demand; ReInit then reuses the
            // parser on a fresh read of the same file.
            scanner.nextLine();
            parser.ReInit(RunFile.readFile(args[0]));
        }
    }

    public static boolean accept(String code) throws ParseException {
        Parser parser = new Parser(new ByteArrayInputStream(code.getBytes()));

        try {
            Exp e = parser.Start();
            TypeChecker.checker(e);
            System.out.println("Interpreter: " + Interpreter.interpret(e));
            return true;
        } catch (Exception e) {
            // Any exception from parsing, checking or running is reported only as false.
            return false;
        }
    }
}
