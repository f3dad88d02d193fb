/*
 * Admin receipt request that needs only the receipt id from GetReceiptRequestBase, with no
 * password, unlike GetReceiptRequest.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetAdminReceiptRequest extends GetReceiptRequestBase implements Serializable {

    private static final long serialVersionUID = -7183232170868303093L;

}
