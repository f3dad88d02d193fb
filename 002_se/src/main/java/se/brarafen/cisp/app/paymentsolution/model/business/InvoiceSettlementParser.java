/*
 * Streams a settlement XML document with StAX and collects the bunt id, the timestamp text and
 * every invoice number into an InvoiceSettlementFileData. parse walks the events once, matching
 * start elements by local name, and reads each matched element's text in full through
 * getNextXmlEventCharacters. Values that are not numbers are logged and dropped rather than
 * thrown, so callers must expect a null bunt id or a shorter invoice list.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlException;

public class InvoiceSettlementParser
{

	private static final String BUNTID_TAG_NAME = "buntID";
	private static final String TIMESTAMP_TAG_NAME = "timestamp";
	private static final String INVNO_TAG_NAME = "invno";	

	private static final Logger log = Logger.getLogger(InvoiceSettlementParser.class);
	
	public static InvoiceSettlementFileData parse(InputStream inputStream, String encoding) throws XMLStreamException, XmlException
	{
		XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
		// do not resolve external entities from the input
		xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		// The caller's encoding is passed to the reader, and a stream or encoding problem surfaces
		// as XMLStreamException.
		XMLEventReader xmlEventReader = xmlInputFactory.createXMLEventReader(inputStream, encoding);
		
		String buntId = null;
		String timestampAsString = null;
		List<Long> invoiceNumbers = new ArrayList<Long>();

		// Only local names are compared, so namespaces and nesting depth are ignored; a repeated
		// buntID or timestamp overwrites the earlier value, so the last one wins.
		while (xmlEventReader.hasNext())
		{
			XMLEvent xmlEvent = xmlEventReader.nextEvent();
			if (xmlEvent.isStartElement())
			{
				StartElement elem = (StartElement)xmlEvent;
				String localPart = elem.getName().getLocalPart();
								
				if (localPart.equals(INVNO_TAG_NAME))
				{
					// getElementText consumes events up to and including the end tag, so the loop
					// resumes after the element, and an element holding child elements makes it
					// throw XMLStreamException.
					String invNo = getNextXmlEventCharacters(xmlEventReader);
					Long invoiceNumber;
					try
					{
						// Invoice numbers keep document order and duplicates are kept; text that
						// is not a plain long, such as "12a" or padded " 12", is logged and
						// skipped.
						invoiceNumber = Long.parseLong(invNo);	
						invoiceNumbers.add(invoiceNumber);
					}
					catch (NumberFormatException nfe)
					{
						log.error("NOT a valid invoice number: '" + invNo + "'.", nfe);
						invoiceNumber = null;
					}
				}
				else if (localPart.equals(BUNTID_TAG_NAME))
				{
					buntId = getNextXmlEventCharacters(xmlEventReader);
				}
				else if (localPart.equals(TIMESTAMP_TAG_NAME))
				{
					timestampAsString = getNextXmlEventCharacters(xmlEventReader);
				}				
			}
		}
		
		Long buntIdAsLong;
		try
		{
			// A missing buntID leaves buntId null, and Long.parseLong(null) throws
			// NumberFormatException, so that case also ends as a null bunt id.
			buntIdAsLong = Long.parseLong(buntId);	
		}
		catch (NumberFormatException nfe)
		{
			log.error("NOT a valid bunt id: '" + buntId + "'.", nfe);
			buntIdAsLong = null;
		}
		
		return new InvoiceSettlementFileData(buntIdAsLong, timestampAsString, invoiceNumbers);
  }
	
	/**
	 * Reads the whole text of the element whose start tag was just read, up to and including its
	 * end tag. Text the parser reports in several parts is joined, and an empty element yields an
	 * empty string.
	 */
	private static String getNextXmlEventCharacters(XMLEventReader xmlEventReader) throws XMLStreamException
	{
		String data = xmlEventReader.getElementText();

		return data;
	}	
	
	/**
	 * Immutable holder for the parse result; the invoice list is stored and returned as the same
	 * instance.
	 */
	public static class InvoiceSettlementFileData
	{
		private final Long buntId;
		private final List<Long> invoiceNumbers;
		private final String timestampAsString;
		
		public InvoiceSettlementFileData(Long buntId, String timestampAsString, List<Long> invoiceNumbers)
		{
			super();
			this.buntId = buntId;
			this.timestampAsString = timestampAsString;
			this.invoiceNumbers = invoiceNumbers;
		}
		
		public Long getBuntId()
		{
			return buntId;
		}
		
		public List<Long> getInvoiceNumbers()
		{
			return invoiceNumbers;
		}
		
		public String getTimestampAsString()
		{
			return timestampAsString;
		}
	}	
}
