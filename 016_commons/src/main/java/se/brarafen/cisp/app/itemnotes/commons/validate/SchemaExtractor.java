/*
 * Builds an XML validation Schema from the XML Schema elements inside a WSDL's types section. The
 * WSDL is parsed, its schema elements are collected, and SchemaFactory is asked to compile them in
 * document order. If compiling throws, getNext moves to the next ordering of the elements in
 * lexicographic order, and the WSDL is parsed again before each retry. This goes on until a
 * compile succeeds or every ordering has failed. main prints all 24 orderings of four indexes to
 * show how getNext steps.
 */
package se.brarafen.cisp.app.itemnotes.commons.validate;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class SchemaExtractor 
{
	private static Logger log = Logger.getLogger(SchemaExtractor.class);
	
	/**
	 * Get a validation schema from the schema elements in the types
	 * section of a WSDL.
	 * 
	 * @param wsdlURL
	 * @return the schema, or null if it cannot be created
	 * @throws IOException
	 * @throws SAXException 
	 */
	public static Schema getSchema(URL wsdlURL) throws IOException, SAXException {

		SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		
		Schema schema = null;		
		
		List<Element> schemaElements = getSchemaElements(wsdlURL);
		if(schemaElements == null)
			return null; 
		
		// permut[i] is the index of the element placed at position i. It starts as the identity,
		// so the first try uses WSDL order.
		int[] permut = new int[schemaElements.size()];
		for(int i = 0; i < schemaElements.size(); i++)
			permut[i] = i;
		
		// Try first with schema elements from WSDL in original order, then try all different permutations, until schema creation succeeds
		boolean tryNextPermutation;
		do {
		
			List<DOMSource> dOMSources = new ArrayList<DOMSource>();
			for(Element schemaElement : schemaElements) {
				log.info("schemaElement:\n" + DOMUtils.node2String(schemaElement));
				DOMSource dOMSource = new DOMSource(schemaElement);
				dOMSources.add(dOMSource);
			}
			
			DOMSource[] dOMSourcesArray = new DOMSource[schemaElements.size()];
			for(int i = 0; i < permut.length; i++)
				dOMSourcesArray[i] = dOMSources.get(permut[i]);
			
			try {
				schema = factory.newSchema(dOMSourcesArray);
				tryNextPermutation = false;
			} catch (Throwable thr) {
				tryNextPermutation = getNext(permut);
				if(tryNextPermutation) {
					// Each retry reads the elements again from the WSDL, so every attempt compiles
					// freshly parsed nodes.
					schemaElements = getSchemaElements(wsdlURL);
					if(schemaElements == null)
						return null;
				}
			}
		} while(tryNextPermutation);
		
		// Stays null only when every ordering failed; with n elements that is n! attempts, e.g. 24
		// for four. With a single element, getNext returns false at once, so there is only one
		// try.
		if(schema == null) 
			log.warn("Cannot create validation schema.");
		
		return schema;
	}

	private static List<Element> getSchemaElements(URL wsdlURL) throws IOException {
		Element root = DOMUtils.parse(wsdlURL.openStream());
		// The types element is looked up in the root element's own namespace. Returns null if
		// types is missing or has no schema children.
		QName typesQName = new QName(root.getNamespaceURI(), "types");
		Element typesEl = DOMUtils.getFirstChildElement(root, typesQName);
		if(typesEl == null) {
			log.warn("Cannot find element: " + typesQName);
			return null;
		}
		QName schemaQName = new QName("http://www.w3.org/2001/XMLSchema", "schema");
		List<Element> schemaElements = DOMUtils.getChildElementsAsList(typesEl, schemaQName);
		if(schemaElements.size() == 0) {
			log.warn("Cannot find schema element: " + schemaQName);
			return null;
		}
		return schemaElements;
	}
	
	// Rearranges permut into the next permutation in lexicographic order; returns false when there is none
	private static boolean getNext(int[] permut)
	{
		// Positions below are 1-based, so permut[i-1] is position i.
		int n = permut.length;
		if(n < 2)
			return false;
		
		int i;
		// Scans from the right for the first rise, where permut[i-1] < permut[i]. If the whole
		// array descends, this is the last ordering.
		for(i = n-1; permut[i-1] >= permut[i]; i--) {
			if(i==1)
				return false;
		}
		
		int j;
		// Finds the rightmost value greater than the pivot. One always exists, because permut[i]
		// is greater.
		for(j = n; permut[j-1] <= permut[i-1]; j--);
		
		int tmp = permut[i-1];
		permut[i-1] = permut[j-1];
		permut[j-1] = tmp;
		
		// Reverses the tail after the pivot, from descending to ascending, which gives the
		// smallest next ordering. Example: [0,2,1] has pivot 0, which is swapped with 1 to give
		// [1,2,0]; reversing the tail then gives [1,0,2].
		for(i++, j = n; i < j; i++, j--) {
			tmp = permut[i-1];
			permut[i-1] = permut[j-1];
			permut[j-1] = tmp;
		}
		
		return true;
	}
	
	/**
	 * Starts from the identity and prints each ordering until getNext returns false.
	 */
	public static void main(String[] args) {
		int[] permut = new int[4];
		for(int i = 0; i < permut.length; i++)
			permut[i] = i;
		System.out.println("Permutations:");
		for(;;) {
			for(int i = 0; i < permut.length; i++)
				System.out.print(permut[i]);
			System.out.println("");
			boolean next = getNext(permut);
			if(next)
				continue;
			break;
		}
	}

}
