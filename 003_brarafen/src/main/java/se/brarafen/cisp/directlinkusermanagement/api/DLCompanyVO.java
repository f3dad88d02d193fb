package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Value object of the older company/customer API (LocalCompanies*, UsersRequest,
 * CustomersResponse); no operation reads its members.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class DLCompanyVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
