/*
 * Part of the stand-in servers of the PVT pricing web services (outside this program): the price
 * table pvt-pricetable.csv that they ship with, read on each call. Prices are without VAT; VAT is
 * 25 %.
 */
package se.brarafen.stubs.pvt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.brarafen.stubs.Table;

final class PriceTable {

    static final double VAT_PERCENT = 25.0;

    /** The rows of each kind (first column), each row without its kind. */
    private final Map<String, List<String[]>> rows = new LinkedHashMap<String, List<String[]>>();

    private PriceTable() {
    }

    static PriceTable read() {
        PriceTable table = new PriceTable();
        for (String[] columns : Table.rows("/pvt-pricetable.csv")) {
            List<String[]> kind = table.rows.get(columns[0]);
            if (kind == null) {
                kind = new ArrayList<String[]>();
                table.rows.put(columns[0], kind);
            }
            kind.add(Arrays.copyOfRange(columns, 1, columns.length));
        }
        return table;
    }

    List<String[]> rows(String kind) {
        List<String[]> list = rows.get(kind);
        return list == null ? new ArrayList<String[]>() : list;
    }

    /** The row of a kind whose first column is the key, or null. */
    String[] row(String kind, String key) {
        for (String[] row : rows(kind)) {
            if (row[0].equals(key)) {
                return row;
            }
        }
        return null;
    }

    static List<String> list(String column) {
        List<String> list = new ArrayList<String>();
        for (String value : column.split(",")) {
            if (!value.trim().isEmpty()) {
                list.add(value.trim());
            }
        }
        return list;
    }

    static double round(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static double withVat(double amount) {
        return round(amount * (100.0 + VAT_PERCENT) / 100.0);
    }
}
