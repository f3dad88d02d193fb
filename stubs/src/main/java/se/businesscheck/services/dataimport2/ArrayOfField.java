/*
 * Stand-in for a client class of the Businesscheck DataImport2 web service (outside this program), written by hand in the wsimport style: the fields of a block.
 */
package se.businesscheck.services.dataimport2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfField", namespace = "http://services.businesscheck.se/dataimport2", propOrder = { "field" })
public class ArrayOfField {

    protected List<Field> field;

    public List<Field> getField() {
        if (field == null) {
            field = new ArrayList<Field>();
        }
        return field;
    }
}
