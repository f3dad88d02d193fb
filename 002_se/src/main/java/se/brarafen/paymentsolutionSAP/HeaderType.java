package se.brarafen.paymentsolutionSAP;

/**
 * XmlBeans interface for the HeaderType schema type: the header of a SAP payment file, with its
 * running file number and its file reference.
 *
 * This is a complex type.
 */
public interface HeaderType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Gets the "FileNo" element
     */
    long getFileNo();

    /**
     * Sets the "FileNo" element
     */
    void setFileNo(long FileNo);

    /**
     * Gets the "FileReference" element
     */
    java.lang.String getFileReference();

    /**
     * Sets the "FileReference" element
     */
    void setFileReference(java.lang.String FileReference);
}
