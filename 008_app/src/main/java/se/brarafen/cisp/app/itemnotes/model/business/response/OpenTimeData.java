/*
 * Adds an int sistaVeckodag to the fields inherited from OppettidData for JAXB output; it reads 0
 * until setSistaVeckodag is called.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.pablo.serviceapi.OppettidData;

@XmlAccessorType(XmlAccessType.NONE)
public class OpenTimeData extends OppettidData
{
    @XmlElement
    private int sistaVeckodag;

    public int getSistaVeckodag()
    {
	return sistaVeckodag;
    }

    public void setSistaVeckodag(int sistaVeckodag)
    {
	this.sistaVeckodag = sistaVeckodag;
    }
}
