/*
 * Runs each program through RunFile.runCode in this JVM with System.out captured, then compares
 * the whole printed text, covering precedence, scopes, loops, references, strings and sequences.
 */
package interpreter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import main.RunFile;

import org.junit.jupiter.api.Test;

import parser.Parser;

class InterpreterTest {

    /**
     * What RunFile.runCode prints for the program: its own output, then "Interpreter: " and the value.
     */
    static String run(String program) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The real stream is put back in finally, so a parse or type error does not leave later
        // tests writing into the buffer.
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            RunFile.runCode(new Parser(new ByteArrayInputStream(program.getBytes())));
        } finally {
            System.setOut(stdout);
        }
        // println ends lines with the platform separator; turning \r\n into \n keeps the expected
        // strings the same everywhere.
        return out.toString().replace("\r\n", "\n");
    }

    static void assertValue(String expected, String program) throws Exception {
        assertEquals("Interpreter: " + expected + "\n", run(program));
    }

    @Test
    void arithmeticKeepsPrecedenceAndGoesLeftToRight() throws Exception {
        assertValue("7", "1 + 2 * 3");
        // Left to right: (10 - 3) - 2 is 5, whereas 10 - (3 - 2) would be 9.
        assertValue("5", "10 - 3 - 2");
        // (8 / 4) / 2 is 1; grouping to the right would give 8 / 2, which is 4.
        assertValue("1", "8 / 4 / 2");
        assertValue("9", "(1 + 2) * 3");
        // The dividend runs first: x is 10 when the divisor's assignment reads it.
        assertValue("5", "let x = new 1 in (x := !x * 10; !x) / (x := !x + 4; 2) end");
    }

    @Test
    void comparisonsAndLogic() throws Exception {
        assertValue("true", "1 + 1 == 2 && 3 != 4");
        assertValue("false", "2 > 3 || 3 < 2 || 2 >= 3 || 3 <= 2");
        assertValue("true", "~(1 == 2) && \"a\" + \"b\" == \"ab\"");
    }

    @Test
    void letScopes() throws Exception {
        assertValue("3", "let x = 1 y = x + 1 in x + y end");
        // The inner x is 2 only inside its let; the outer x is 1 again after it, so 2 + 1 is 3.
        assertValue("3", "let x = 1 in (let x = 2 in x end) + x end");
        assertValue("7", "let x : int = 7 in x end");
    }

    @Test
    void whileAndIf() throws Exception {
        // The loop multiplies f by 5, 4, 3, 2 and 1 while n counts down, leaving 120.
        assertValue("120", "let n = new 5 f = new 1 in while !n > 0 do f := !f * !n; n := !n - 1 end; !f end");
        assertValue("unit", "while false do 1 end");
        assertValue("2", "if 1 > 2 then 1 else 2 end");
        assertValue("1", "if 1 < 2 then 1 else 2 end");
        // The program's own output comes first, then the Interpreter line with the if's unit
        // value.
        assertEquals("yes\nInterpreter: unit\n", run("if true then println \"yes\" end"));
        assertValue("unit", "if false then println \"no\" end");
    }

    @Test
    void referencesAreSharedByAliases() throws Exception {
        assertValue("5", "let a = new 1 b = a in b := 5; !a end");
        // Each new makes its own cell, so two cells with equal contents are still different
        // references.
        assertValue("false", "new 1 == new 1");
        assertValue("true", "let a = new 1 in a == a end");
        // !a is the inner reference, so the assignment replaces its content and a prints as two
        // nested refs.
        assertValue("ref(ref(2))", "let a = new new 1 in !a := 2; a end");
    }

    @Test
    void strings() throws Exception {
        assertValue("ab3", "\"a\" + \"b\" + str 3");
        assertValue("5", "size \"hello\"");
    }

    @Test
    void sequencesGiveTheirLastValue() throws Exception {
        assertValue("3", "1; 2; 3");
        assertEquals("ab\nInterpreter: unit\n", run("print \"a\"; println \"b\""));
    }
}
