/*
 * Drives Console.main with a fake standard input that rewrites the program file before each
 * newline, so each run sees the next edit, and compares the captured output with one result per
 * run; also checks Console.accept on good and bad programs.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleTest {

    /**
     * Prints 0, 1 and 2, ends the line, then yields "n=" joined with 3 * 10, giving n=30.
     */
    static final String PROGRAM = "let x = new 0 s = \"n=\" in while !x < 3 do print !x; "
            + "x := !x + 1 end; println \"\"; s + str (!x * 10) end";

    @Test
    void consoleRerunsTheRereadFileOnEachEnter(@TempDir Path dir) throws IOException {
        Path file = Files.writeString(dir.resolve("program.txt"), "1 # 2");
        List<String> edits = List.of("let x = in", "1 + true", PROGRAM);
        // Each Enter comes after the next edit of the file; then standard input ends.
        InputStream enters = new InputStream() {
            int next = 0;

            @Override
            public int read() {
                // After the last edit the stream reports end of input.
                if (next == edits.size()) {
                    return -1;
                }
                try {
                    Files.writeString(file, edits.get(next++));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return '\n';
            }

            // Hands back one byte per call; the default bulk read would call read() up to len
            // times and apply every edit before the console runs once.
            @Override
            public int read(byte[] b, int off, int len) {
                int c = read();
                if (c < 0) {
                    return -1;
                }
                b[off] = (byte) c;
                return 1;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = System.in;
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        try {
            System.setIn(enters);
            System.setOut(new PrintStream(out, true));
            System.setErr(new PrintStream(new ByteArrayOutputStream()));
            // The session ends only when input runs out, which main is expected to signal with
            // NoSuchElementException.
            assertThrows(NoSuchElementException.class, () -> Console.main(new String[] { file.toString() }));
        } finally {
            System.setIn(in);
            System.setOut(stdout);
            System.setErr(stderr);
        }
        // The first line comes from the initial text and the rest from the edits in order;
        // carriage returns are dropped so the check holds on any platform.
        assertEquals("Lexical Error!\nSyntax Error!\nSyntax Error!\n012\nInterpreter: n=30\n",
                out.toString().replace("\r\n", "\n"));
    }

    @Test
    void acceptTellsGoodProgramsFromBadOnes() throws Exception {
        assertTrue(Console.accept(PROGRAM));
        assertFalse(Console.accept("let x = in"));
        assertFalse(Console.accept("y + 1"));
    }
}
