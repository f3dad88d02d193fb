/*
 * Stand-in server for the Teleadress NNAPI web service (outside this program). It answers from
 * the directory teleadress-directory.csv: the people (target type 1) and businesses (2) whose
 * names hold every word of the asked name, in the asked locality when one is given, within the
 * asked record window. An account without user id or password is refused.
 */
package se.brarafen.stubs.teleadress;

import java.util.Locale;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.teleadress.api.ApiResult;
import se.teleadress.api.NNAPIWebServiceSoap;
import se.teleadress.api.Record;
import se.teleadress.api.RecordList;
import se.teleadress.api.findperson.FindPersonClass;
import se.teleadress.api.findperson.QueryParamsClass;
import se.brarafen.stubs.Table;

@Stateless(name = "NNAPIWebService")
@WebService(serviceName = "NNAPIWebService", portName = "NNAPIWebServiceSoap", targetNamespace = "http://api.teleadress.se/",
        endpointInterface = "se.teleadress.api.NNAPIWebServiceSoap")
public class NNAPIWebServiceStandIn implements NNAPIWebServiceSoap {

    @Override
    public ApiResult find(FindPersonClass findPerson) {
        if (findPerson == null || isEmpty(findPerson.getUserId()) || isEmpty(findPerson.getPassword())) {
            throw new IllegalArgumentException("Access denied: no user id or password given.");
        }
        QueryParamsClass params = findPerson.getQueryParams();
        if (params == null || isEmpty(params.getFindName())) {
            throw new IllegalArgumentException("No name to find given.");
        }
        String[] words = params.getFindName().toLowerCase(Locale.ROOT).trim().split("\\s+");
        ApiResult result = new ApiResult();
        RecordList[] lists = { new RecordList(), new RecordList() };
        lists[0].setTargetType(1);
        lists[1].setTargetType(2);
        int hit = 0;
        for (String[] c : Table.rows("/teleadress-directory.csv")) {
            if (c.length != 14 || !matches(c, words, params.getFindLocality())) {
                continue;
            }
            hit++;
            if (hit < params.getFromRecord() || (params.getToRecord() > 0 && hit > params.getToRecord())) {
                continue;
            }
            lists[Integer.parseInt(c[0]) - 1].getRecord().add(record(c));
        }
        for (RecordList list : lists) {
            if (!list.getRecord().isEmpty()) {
                result.getRecordList().add(list);
            }
        }
        return result;
    }

    private static boolean matches(String[] c, String[] words, String locality) {
        String names = (c[2] + " " + c[3] + " " + c[4]).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!names.contains(word)) {
                return false;
            }
        }
        return isEmpty(locality) || c[10].equalsIgnoreCase(locality.trim());
    }

    private static Record record(String[] c) {
        Record record = new Record();
        record.setTitle(c[1]);
        record.setFirstName(c[2]);
        record.setMiddleName(c[3]);
        record.setLastName(c[4]);
        record.setBirthDate(c[5]);
        record.setStreetName(c[6]);
        record.setStreetNumber(c[7]);
        record.setStreetSuffix(c[8]);
        record.setZipCode(c[9]);
        record.setLocality(c[10]);
        record.setCountyName(c[11]);
        record.setTelephones(c[12]);
        record.setMobiles(c[13]);
        return record;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
