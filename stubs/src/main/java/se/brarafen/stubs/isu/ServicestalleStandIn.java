/*
 * Stand-in server for the ISU service-point web service (outside this program). It answers from
 * the table isu-servicepoints.csv ("ssid;has post boxes;free post boxes"): one entry for each
 * asked service point that the table holds.
 */
package se.brarafen.stubs.isu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.jws.WebService;

import intf.isuws.isu.posten.se.Boxanlaggning;
import intf.isuws.isu.posten.se.Servicestalle;
import se.brarafen.stubs.Table;

@Stateless(name = "ServicestalleService")
@WebService(serviceName = "ServicestalleService", portName = "ServicestallePort", targetNamespace = "http://se.posten.isu.isuws.intf/",
        endpointInterface = "intf.isuws.isu.posten.se.Servicestalle")
public class ServicestalleStandIn implements Servicestalle {

    @Override
    public List<Boxanlaggning> getServicestalleStatus(List<Long> ssids) {
        if (ssids == null || ssids.isEmpty()) {
            throw new IllegalArgumentException("No service point ids given.");
        }
        Map<Long, Boxanlaggning> table = readTable();
        List<Boxanlaggning> result = new ArrayList<Boxanlaggning>();
        for (Long ssid : ssids) {
            if (table.containsKey(ssid)) {
                result.add(table.get(ssid));
            }
        }
        return result;
    }

    static Map<Long, Boxanlaggning> readTable() {
        Map<Long, Boxanlaggning> table = new HashMap<Long, Boxanlaggning>();
        for (String[] columns : Table.rows("/isu-servicepoints.csv")) {
            if (columns.length != 3) {
                continue;
            }
            Boxanlaggning boxanlaggning = new Boxanlaggning();
            boxanlaggning.setSsid(Long.valueOf(columns[0].trim()));
            boxanlaggning.setBoxanlaggning(Boolean.valueOf(columns[1].trim()));
            boxanlaggning.setLedig(Integer.valueOf(columns[2].trim()));
            table.put(boxanlaggning.getSsid(), boxanlaggning);
        }
        return table;
    }
}
