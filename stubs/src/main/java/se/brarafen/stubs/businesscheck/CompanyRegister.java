/*
 * The small company register (businesscheck-register.csv) that the Businesscheck stand-in
 * servers answer from, and the sign-in check they share.
 */
package se.brarafen.stubs.businesscheck;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CompanyRegister {

    private CompanyRegister() {
    }

    /** The rows of one kind ("C" companies, "W" workplaces), without the kind column. */
    static List<String[]> rows(String kind) {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CompanyRegister.class.getResourceAsStream("/businesscheck-register.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(";", -1);
                if (columns[0].equals(kind)) {
                    rows.add(Arrays.copyOfRange(columns, 1, columns.length));
                }
            }
        } catch (IOException exc) {
            throw new IllegalStateException("Cannot read the company register.", exc);
        }
        return rows;
    }

    /** True when all three sign-in values are given. */
    static boolean signedIn(String customer, String user, String password) {
        return !isEmpty(customer) && !isEmpty(user) && !isEmpty(password);
    }

    /** An organization number without dashes and spaces. */
    static String digits(String organizationNumber) {
        return organizationNumber == null ? "" : organizationNumber.replaceAll("[-\\s]", "");
    }

    static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
