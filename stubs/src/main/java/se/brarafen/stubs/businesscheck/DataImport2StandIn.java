/*
 * Stand-in server for the Businesscheck DataImport2 web service (outside this program). It answers
 * from the company register (CompanyRegister): for a known organization number one block
 * "Foretag" with the company's name and one block "ArbSt" per workplace (Namn, Huvudkontor,
 * BesokGatuadress, BesokPostnr, Besokort). An unknown number, or no sign-in values, gives an
 * error.
 */
package se.brarafen.stubs.businesscheck;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.businesscheck.services.dataimport2.ArrayOfBlock;
import se.businesscheck.services.dataimport2.ArrayOfField;
import se.businesscheck.services.dataimport2.Block;
import se.businesscheck.services.dataimport2.DataImport2Result;
import se.businesscheck.services.dataimport2.DataImport2Soap;
import se.businesscheck.services.dataimport2.Error;
import se.businesscheck.services.dataimport2.Field;

@Stateless(name = "DataImport2")
@WebService(serviceName = "DataImport2", portName = "DataImport2Soap", targetNamespace = "http://services.businesscheck.se/dataimport2",
        endpointInterface = "se.businesscheck.services.dataimport2.DataImport2Soap")
public class DataImport2StandIn implements DataImport2Soap {

    @Override
    public DataImport2Result dataImport2Company(String customerLoginName, String userLoginName, String password,
            String language, String packageName, String organizationNumber) {
        DataImport2Result result = new DataImport2Result();
        if (!CompanyRegister.signedIn(customerLoginName, userLoginName, password)) {
            return error(result, 1, "Login failed.");
        }
        String number = CompanyRegister.digits(organizationNumber);
        ArrayOfBlock blocks = new ArrayOfBlock();
        for (String[] c : CompanyRegister.rows("C")) {
            if (c[0].equals(number)) {
                blocks.getBlock().add(block("Foretag", "Namn", c[1]));
            }
        }
        if (blocks.getBlock().isEmpty()) {
            return error(result, 2, "No company with organization number " + organizationNumber + ".");
        }
        for (String[] w : CompanyRegister.rows("W")) {
            if (w[0].equals(number)) {
                blocks.getBlock().add(block("ArbSt", "Namn", w[1], "Huvudkontor", w[2], "BesokGatuadress", w[3],
                        "BesokPostnr", w[4], "Besokort", w[5]));
            }
        }
        result.setNumber(number);
        result.setBlocks(blocks);
        return result;
    }

    private static Block block(String code, String... codesAndValues) {
        Block block = new Block();
        block.setCode(code);
        block.setFields(new ArrayOfField());
        for (int i = 0; i < codesAndValues.length; i += 2) {
            Field field = new Field();
            field.setCode(codesAndValues[i]);
            field.setValue(codesAndValues[i + 1]);
            block.getFields().getField().add(field);
        }
        return block;
    }

    private static DataImport2Result error(DataImport2Result result, int code, String message) {
        Error error = new Error();
        error.setErrorCode(code);
        error.setErrorMessage(message);
        result.setError(error);
        return result;
    }
}
