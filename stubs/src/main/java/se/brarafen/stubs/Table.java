/*
 * Part of the stand-ins for the systems outside this program: reads the small tables (CSV files on
 * the class path) that they answer from.
 */
package se.brarafen.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Table {

    private Table() {
    }

    /**
     * The rows of the UTF-8 table, each split at ';' (empty columns kept, not trimmed), without blank
     * lines and '#' comment lines.
     */
    public static List<String[]> rows(String resource) {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Table.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    rows.add(line.split(";", -1));
                }
            }
        } catch (IOException exc) {
            throw new IllegalStateException("Cannot read the table " + resource + ".", exc);
        }
        return rows;
    }
}
