/*
 * Drives the whole compiler end to end in child JVMs: each program is written to a temporary
 * directory, compiled to Demo.j, assembled by Jasmin into Demo.class there, then run, and its
 * printed output is compared.
 */
package compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompilerTest {

    /**
     * Runs a class's main in a new JVM, with the tests' class path, in dir; returns its output.
     */
    static String java(Path dir, String... args) throws Exception {
        // Three slots go before args: the java launcher, -cp and the class path.
        String[] command = new String[args.length + 3];
        command[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-cp";
        // dir is added so that the last run finds the Demo.class that Jasmin wrote.
        command[2] = System.getProperty("java.class.path") + java.io.File.pathSeparator + dir;
        System.arraycopy(args, 0, command, 3, args.length);
        // stderr is merged into the output, so a crash shows up as text in a failed assertion
        // instead of being lost.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out.trim();
    }

    /**
     * Compiles the program with main.Compiler, assembles Demo.j with Jasmin and runs Demo.
     */
    static String compileAndRun(Path dir, String program) throws Exception {
        Files.writeString(dir.resolve("program.txt"), program);
        // Removing the old Demo.j first means a failed compile cannot leave the previous program's
        // output to be assembled.
        Files.deleteIfExists(dir.resolve("Demo.j"));
        java(dir, "main.Compiler", "program.txt");
        java(dir, "jasmin.Main", "-d", dir.toString(), "Demo.j");
        return java(dir, "Demo");
    }

    @Test
    void compiledProgramsPrintTheirValue(@TempDir Path dir) throws Exception {
        assertEquals("7", compileAndRun(dir, "(1 + 2) * 3 - 10 / 5"));
        // Compiled booleans print as 1 for true and 0 for false.
        assertEquals("1", compileAndRun(dir, "(3 > 2) && ~(1 == 2)"));
        assertEquals("0", compileAndRun(dir, "2 >= 3 || false"));
        assertEquals("1", compileAndRun(dir, "((1 < 2) == (3 <= 3)) != (4 != 4) && (5 >= 5) == true"));
        assertEquals("0", compileAndRun(dir, "1 > 2 || 3 < 2 || 3 <= 2 || ~true"));
    }

    @Test
    void anIllTypedProgramWritesNoDemo(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("program.txt"), "1 + true");
        java(dir, "main.Compiler", "program.txt");
        // Compiler throws TypeError before CodeGen.writeToFile runs, so the file never appears.
        assertFalse(Files.exists(dir.resolve("Demo.j")));
    }
}
