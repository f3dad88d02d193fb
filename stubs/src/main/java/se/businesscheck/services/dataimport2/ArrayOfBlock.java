/*
 * Stand-in for a client class of the Businesscheck DataImport2 web service (outside this program), written by hand in the wsimport style: the blocks of an import.
 */
package se.businesscheck.services.dataimport2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBlock", namespace = "http://services.businesscheck.se/dataimport2", propOrder = { "block" })
public class ArrayOfBlock {

    protected List<Block> block;

    public List<Block> getBlock() {
        if (block == null) {
            block = new ArrayList<Block>();
        }
        return block;
    }
}
