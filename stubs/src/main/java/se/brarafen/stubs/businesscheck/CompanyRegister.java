/*
 * The small company register (businesscheck-register.csv) that the Businesscheck stand-in
 * servers answer from, and the sign-in check they share.
 */
package se.brarafen.stubs.businesscheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.brarafen.stubs.Table;

final class CompanyRegister {

    private CompanyRegister() {
    }

    /** The rows of one kind ("C" companies, "W" workplaces), without the kind column. */
    static List<String[]> rows(String kind) {
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] columns : Table.rows("/businesscheck-register.csv")) {
            if (columns[0].equals(kind)) {
                rows.add(Arrays.copyOfRange(columns, 1, columns.length));
            }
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
