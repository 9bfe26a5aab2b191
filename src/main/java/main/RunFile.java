package main;

import ast.Exp;

import interpreter.Interpreter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import parser.ParseException;
import parser.Parser;

import typechecker.TypeChecker;
import typechecker.TypeError;

public class RunFile {

    /**
     * The whole file as it is now, for a Parser to read.
     */
    public static InputStream readFile(String path) {
        try {
            return new ByteArrayInputStream(Files.readAllBytes(Path.of(path)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Parses one program, checks it and prints the value it gives.
     */
    public static void runCode(Parser parser) throws ParseException, TypeError {
        Exp e = parser.Start();
        TypeChecker.checker(e);
        System.out.println("Interpreter: " + Interpreter.interpret(e));
    }
}
