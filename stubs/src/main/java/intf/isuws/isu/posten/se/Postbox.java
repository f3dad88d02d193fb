/*
 * Stand-in for the client interface of the ISU post-box web service (outside this program).
 */
package intf.isuws.isu.posten.se;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

@WebService(name = "Postbox", targetNamespace = "http://se.posten.isu.isuws.intf/")
public interface Postbox {

    /** Places a post-box order (ärende) and returns the number of the post box handed out. */
    @WebMethod
    @WebResult(name = "return")
    String createPostboxArende(@WebParam(name = "id") String id, @WebParam(name = "ssid") Long ssid,
            @WebParam(name = "foretagsnamn") String foretagsnamn, @WebParam(name = "orgnr") String orgnr,
            @WebParam(name = "gatuadress") String gatuadress, @WebParam(name = "postnummer") String postnummer,
            @WebParam(name = "postort") String postort, @WebParam(name = "namn") String namn,
            @WebParam(name = "telefon") String telefon, @WebParam(name = "email") String email,
            @WebParam(name = "onskemal") String onskemal, @WebParam(name = "faktadrgata") String faktadrgata,
            @WebParam(name = "faktadrpostnr") String faktadrpostnr, @WebParam(name = "faktadrort") String faktadrort,
            @WebParam(name = "firmatecknare") String firmatecknare, @WebParam(name = "startdatum") XMLGregorianCalendar startdatum,
            @WebParam(name = "redankund") boolean redankund);
}
