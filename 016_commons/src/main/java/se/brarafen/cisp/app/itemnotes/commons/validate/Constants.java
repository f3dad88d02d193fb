package se.brarafen.cisp.app.itemnotes.commons.validate;

/**
 * Shared string constants for XML handling in the validate package.
 */
public interface Constants
{
    /** XML Document default character set */
    public final static String DEFAULT_XML_CHARSET = "UTF-8";
    
    /** Make sure that the JBoss DocumentBuilderFactory implementation is always resolved */
	public static final String ALWAYS_RESOLVE_DOCUMENT_BUILDER_FACTORY = "org.jboss.ws.alwaysResolveDocumentBuilderFactory";

}
