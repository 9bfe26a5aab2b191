/*
 * Checks that the type checker gives well-typed programs the expected type name and rejects
 * ill-typed ones with a TypeError whose message names the expected and found types.
 */
package typechecker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

import parser.Parser;

class TypeCheckerTest {

    /**
     * Parses the text from a byte stream, checks the tree returned by Start and returns the type's
     * printed name.
     */
    static String typeOf(String program) throws Exception {
        return TypeChecker.checker(new Parser(new ByteArrayInputStream(program.getBytes())).Start()).toString();
    }

    @Test
    void wellTypedProgramsGetTheirType() throws Exception {
        assertEquals("integer", typeOf("1 + 2 * 3 / 4 - 5"));
        assertEquals("string", typeOf("\"a\" + str 1"));
        assertEquals("boolean", typeOf("1 < 2 && ~(\"a\" == \"b\") || new 1 != new 2"));
        assertEquals("integer", typeOf("size \"abc\""));
        assertEquals("ref_ref_integer", typeOf("let r : ref ref int = new new 1 in r end"));
        // The inner binding shadows the outer x.
        assertEquals("boolean", typeOf("let x = 1 in let x = true in x end end"));
        // An assignment takes the type of the assigned value.
        assertEquals("string", typeOf("let r = new \"a\" in r := \"b\" end"));
        assertEquals("unit", typeOf("while false do 1 end"));
        assertEquals("unit", typeOf("if true then 1 end"));
        assertEquals("string", typeOf("if true then \"a\" else \"b\" end"));
        assertEquals("unit", typeOf("print 1"));
        // A sequence takes the type of its last expression.
        assertEquals("boolean", typeOf("1; true"));
    }

    @Test
    void illTypedProgramsAreRejected() {
        // Each case breaks one rule, including an unbound name and a name used outside the let
        // that bound it.
        for (String program : new String[] {
            "1 + true", "\"a\" + 1", "true + true", "1 - \"a\"", "1 < true", "1 == true", "1 != \"a\"",
            "1 && true", "~1", "size 1", "if 1 then 2 end", "if true then 1 else \"a\" end",
            "while 1 do 2 end", "let x : bool = 1 in x end", "let r : ref int = new true in r end",
            "!5", "5 := 1", "new 1 := true", "y + 1", "(let x = 1 in x end) + x",
        }) {
            // The program text is the failure message, so a failure names the case that was
            // accepted.
            assertThrows(TypeError.class, () -> typeOf(program), program);
        }
    }

    @Test
    void theMessageSaysWhatWasExpectedAndFound() {
        assertEquals("expected boolean, found integer",
                assertThrows(TypeError.class, () -> typeOf("let x : bool = 1 in x end")).getMessage());
    }
}
