/*
 * Runs aapt over the manifest and res directory, then checks that every int constant in R's nested
 * classes appears as a matching line in the symbol table aapt writes.
 */
package com.raltario.WordMole;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdNamesAResourceWithThatNumber() throws Exception {
        // A nonzero exit fails the test here, before target/R.txt is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "AndroidManifest.xml", "-S", "res", "-J", "target",
                "--output-text-symbols", "target").inheritIO().start().waitFor());
        List<String> symbols = Files.readAllLines(Path.of("target/R.txt"));
        for (Class<?> type : R.class.getClasses()) {
            String name = type.getSimpleName();
            for (Field field : type.getFields()) {
                if (field.getType() != int.class) continue;
                // Styleable indexes are written in decimal and other ids as eight hex digits, such
                // as 0x7f010000.
                String line = String.format(name.equals("styleable") ? "int %s %s %d" : "int %s %s 0x%08x",
                        name, field.getName(), field.getInt(null));
                assertTrue(field.toString(), symbols.contains(line));
            }
        }
    }
}
