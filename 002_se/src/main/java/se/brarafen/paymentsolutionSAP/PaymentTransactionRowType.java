/*
 * Describes one payment transaction row as an XMLBeans-bound XML type with string elements
 * (companyCode, customerId, deliveryId, articleId, referenceText, taxCountry and taxCode), decimal
 * quantity and taxRate, and long amount and taxAmount. Each element has a plain getter and setter
 * in Java types, plus x-prefixed variants that exchange XmlObject wrappers, so callers can use
 * either the raw value or its schema-typed form. The outer interface and each nested string type
 * resolve their SchemaType once, when the interface is initialized, by loading a named type system
 * through the class loader of a class cached in ClassLookup. Those cache slots are shared static
 * state: each type fills its own slot the first time its initializer runs. The Factory classes
 * then hand that SchemaType to the context type loader to create empty instances or, for the row
 * itself, to parse XML from strings, files, URLs, streams, readers, DOM nodes and stream readers.
 */
package se.brarafen.paymentsolutionSAP;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Of all the elements, only taxCode has isSet and unset methods, so only its presence can be
 * tested or removed; the others offer just get and set pairs. The plain getters convert quantity
 * and taxRate to BigDecimal, amount and taxAmount to primitive long, and the rest to String.
 * Instances come from the nested Factory, since an interface cannot be constructed directly.
 */
public interface PaymentTransactionRowType extends XmlObject
{
    /**
     * The ternary both tests and fills the cached Class in one expression, and that class's loader
     * is asked for the type system with the given name. resolveHandle then picks this type out of
     * that system by its handle string, and the cast is needed because resolveHandle returns the
     * wider SchemaComponent. classFor turns a missing class into NoClassDefFoundError, which would
     * stop initialization of this interface.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader((ClassLookup.paymentTransactionRowTypeClass == null ?
            ClassLookup.paymentTransactionRowTypeClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType") :
                ClassLookup.paymentTransactionRowTypeClass).getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("paymenttransactionrowtype2377type");
        
    /**
     * Gets the "companyCode" element
     */
    java.lang.String getCompanyCode();
    
    /**
     * Gets (as xml) the "companyCode" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode xgetCompanyCode();
    
    /**
     * Sets the "companyCode" element
     */
    void setCompanyCode(java.lang.String companyCode);
    
    /**
     * Sets (as xml) the "companyCode" element
     */
    void xsetCompanyCode(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode companyCode);
    
    /**
     * Gets the "customerId" element
     */
    java.lang.String getCustomerId();
    
    /**
     * Gets (as xml) the "customerId" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId xgetCustomerId();
    
    /**
     * Sets the "customerId" element
     */
    void setCustomerId(java.lang.String customerId);
    
    /**
     * Sets (as xml) the "customerId" element
     */
    void xsetCustomerId(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId customerId);
    
    /**
     * Gets the "deliveryId" element
     */
    java.lang.String getDeliveryId();
    
    /**
     * Gets (as xml) the "deliveryId" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId xgetDeliveryId();
    
    /**
     * Sets the "deliveryId" element
     */
    void setDeliveryId(java.lang.String deliveryId);
    
    /**
     * Sets (as xml) the "deliveryId" element
     */
    void xsetDeliveryId(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId deliveryId);
    
    /**
     * Gets the "articleId" element
     */
    java.lang.String getArticleId();
    
    /**
     * Gets (as xml) the "articleId" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId xgetArticleId();
    
    /**
     * Sets the "articleId" element
     */
    void setArticleId(java.lang.String articleId);
    
    /**
     * Sets (as xml) the "articleId" element
     */
    void xsetArticleId(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId articleId);
    
    /**
     * Gets the "quantity" element
     */
    java.math.BigDecimal getQuantity();
    
    /**
     * Gets (as xml) the "quantity" element
     */
    org.apache.xmlbeans.XmlDecimal xgetQuantity();
    
    /**
     * Sets the "quantity" element
     */
    void setQuantity(java.math.BigDecimal quantity);
    
    /**
     * Sets (as xml) the "quantity" element
     */
    void xsetQuantity(org.apache.xmlbeans.XmlDecimal quantity);
    
    /**
     * Gets the "referenceText" element
     */
    java.lang.String getReferenceText();
    
    /**
     * Gets (as xml) the "referenceText" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText xgetReferenceText();
    
    /**
     * Sets the "referenceText" element
     */
    void setReferenceText(java.lang.String referenceText);
    
    /**
     * Sets (as xml) the "referenceText" element
     */
    void xsetReferenceText(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText referenceText);
    
    /**
     * Gets the "amount" element
     */
    long getAmount();
    
    /**
     * Gets (as xml) the "amount" element
     */
    org.apache.xmlbeans.XmlLong xgetAmount();
    
    /**
     * Sets the "amount" element
     */
    void setAmount(long amount);
    
    /**
     * Sets (as xml) the "amount" element
     */
    void xsetAmount(org.apache.xmlbeans.XmlLong amount);
    
    /**
     * Gets the "taxAmount" element
     */
    long getTaxAmount();
    
    /**
     * Gets (as xml) the "taxAmount" element
     */
    org.apache.xmlbeans.XmlLong xgetTaxAmount();
    
    /**
     * Sets the "taxAmount" element
     */
    void setTaxAmount(long taxAmount);
    
    /**
     * Sets (as xml) the "taxAmount" element
     */
    void xsetTaxAmount(org.apache.xmlbeans.XmlLong taxAmount);
    
    /**
     * Gets the "taxRate" element
     */
    java.math.BigDecimal getTaxRate();
    
    /**
     * Gets (as xml) the "taxRate" element
     */
    org.apache.xmlbeans.XmlDecimal xgetTaxRate();
    
    /**
     * Sets the "taxRate" element
     */
    void setTaxRate(java.math.BigDecimal taxRate);
    
    /**
     * Sets (as xml) the "taxRate" element
     */
    void xsetTaxRate(org.apache.xmlbeans.XmlDecimal taxRate);
    
    /**
     * Gets the "taxCountry" element
     */
    java.lang.String getTaxCountry();
    
    /**
     * Gets (as xml) the "taxCountry" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry xgetTaxCountry();
    
    /**
     * Sets the "taxCountry" element
     */
    void setTaxCountry(java.lang.String taxCountry);
    
    /**
     * Sets (as xml) the "taxCountry" element
     */
    void xsetTaxCountry(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry taxCountry);
    
    /**
     * Gets the "taxCode" element
     */
    java.lang.String getTaxCode();
    
    /**
     * Gets (as xml) the "taxCode" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode xgetTaxCode();
    
    /**
     * True if has "taxCode" element
     */
    boolean isSetTaxCode();
    
    /**
     * Sets the "taxCode" element
     */
    void setTaxCode(java.lang.String taxCode);
    
    /**
     * Sets (as xml) the "taxCode" element
     */
    void xsetTaxCode(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode taxCode);
    
    /**
     * Unsets the "taxCode" element
     */
    void unsetTaxCode();
    
    /**
     * An XML companyCode element value.
     *
     * This is a string type.
     */
    public interface CompanyCode extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved the same way as the row type, but through the companyCodeClass slot and this
         * nested type's binary name with a dollar sign, which Class.forName needs for member
         * types. The type system name is the same as the row's, so these types come from one
         * system and only the handle differs.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.companyCodeClass == null ?
                ClassLookup.companyCodeClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$CompanyCode") :
                    ClassLookup.companyCodeClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("companycode00cdelemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Makes a CompanyCode holding obj by asking the schema type itself rather than the
             * context type loader, so no XmlOptions take part.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode newValue(java.lang.Object obj) {
              // The cast throws ClassCastException if the value produced does not implement
              // CompanyCode.
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode) type.newValue( obj ); }
            
            /**
             * Starts an empty CompanyCode through the current thread's context type loader.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode newInstance() {
              // Null options select the loader's defaults; every no-argument newInstance in this
              // interface and its nested types passes null the same way.
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as newInstance() but passes the given options to the loader unchanged; passing
             * null here matches the no-argument form.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * An XML customerId element value.
     *
     * This is a string type.
     */
    public interface CustomerId extends org.apache.xmlbeans.XmlString
    {
        /**
         * Uses the customerIdClass slot: the first evaluation stores the Class there, and later
         * evaluations reuse it without another Class.forName lookup.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.customerIdClass == null ?
                ClassLookup.customerIdClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$CustomerId") :
                    ClassLookup.customerIdClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("customeridd94celemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Converts obj into a CustomerId value of the string type resolved above; no context
             * type loader is involved.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId) type.newValue( obj ); }
            
            /**
             * Empty CustomerId created by the context type loader, which depends on the current
             * thread's context class loader.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId newInstance() {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Options variant of newInstance; the given options reach the loader unchanged.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * An XML deliveryId element value.
     *
     * This is a string type.
     */
    public interface DeliveryId extends org.apache.xmlbeans.XmlString
    {
        /**
         * Same lookup through deliveryIdClass; only the cached slot, the binary class name and the
         * handle string differ from the sibling types.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.deliveryIdClass == null ?
                ClassLookup.deliveryIdClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$DeliveryId") :
                    ClassLookup.deliveryIdClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("deliveryiddce2elemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds a DeliveryId from obj through the resolved schema type.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId) type.newValue( obj ); }
            
            /**
             * Returns an empty DeliveryId to be filled in, for example before passing it to
             * xsetDeliveryId on a row.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId newInstance() {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same, with the caller's options forwarded to the loader.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * An XML articleId element value.
     *
     * This is a string type.
     */
    public interface ArticleId extends org.apache.xmlbeans.XmlString
    {
        /**
         * Fills articleIdClass on first evaluation; the class loader of that Class decides where
         * the named type system is looked up.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.articleIdClass == null ?
                ClassLookup.articleIdClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$ArticleId") :
                    ClassLookup.articleIdClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("articleida7f4elemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds an ArticleId from obj with type.newValue, returning the same interface type
             * that xgetArticleId and xsetArticleId use.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId) type.newValue( obj ); }
            
            /**
             * Empty ArticleId from the context type loader with default options.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId newInstance() {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Options form; passing null options takes the same path as the no-argument method.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * An XML referenceText element value.
     *
     * This is a string type.
     */
    public interface ReferenceText extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved through referenceTextClass. Because this initializer runs when ReferenceText
         * itself is initialized, any failure in the lookup surfaces on first use of ReferenceText,
         * not of the row interface.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.referenceTextClass == null ?
                ClassLookup.referenceTextClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$ReferenceText") :
                    ClassLookup.referenceTextClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("referencetexteadbelemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Creates a ReferenceText from obj through the schema type; it is the wrapped
             * counterpart of setReferenceText, which takes a plain String.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText) type.newValue( obj ); }
            
            /**
             * Empty ReferenceText through the context type loader, with null options.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText newInstance() {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Passes the options to the loader's newInstance along with the resolved type.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * An XML taxCountry element value.
     *
     * This is a string type.
     */
    public interface TaxCountry extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved through taxCountryClass, loaded under the same type system name as the row type
         * and resolved by its own handle.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.taxCountryClass == null ?
                ClassLookup.taxCountryClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$TaxCountry") :
                    ClassLookup.taxCountryClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("taxcountry501eelemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds a TaxCountry from obj through type.newValue, ready for xsetTaxCountry.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry) type.newValue( obj ); }
            
            /**
             * Empty TaxCountry through the context type loader with default options.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry newInstance() {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same, with the caller's options.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * An XML taxCode element value.
     *
     * This is a string type.
     */
    public interface TaxCode extends org.apache.xmlbeans.XmlString
    {
        /**
         * Resolved through taxCodeClass; TaxCode is the only element type here whose row accessors
         * include isSetTaxCode and unsetTaxCode.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((ClassLookup.taxCodeClass == null ?
                ClassLookup.taxCodeClass = ClassLookup.classFor("se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$TaxCode") :
                    ClassLookup.taxCodeClass).getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("taxcode69fbelemtype");
                
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds a TaxCode from obj; pass the result to xsetTaxCode to store it on a row, or
             * call unsetTaxCode on the row to remove the element.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode) type.newValue( obj ); }
            
            /**
             * Empty TaxCode from the context type loader with default options.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode newInstance() {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Options form of newInstance, forwarded unchanged.
             */
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty row through the context type loader with default options; its elements
         * are filled in afterward with the set methods.
         */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType newInstance() {
          // Delegates to the same context type loader as the nested factories, so the row and its
          // element values are created in one class loader context.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Like newInstance() but with the caller's options handed to the loader.
         */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType newInstance(XmlOptions options) {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the XML text as the row type with default options; input that cannot be parsed
          // is reported as XmlException.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Same parse, with the options forwarded.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.io.File file) throws XmlException, IOException {
          // Reads and parses the file; IOException covers failures in reading and XmlException
          // covers failures in parsing.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          // File parse with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.net.URL u) throws XmlException, IOException {
          // Reads the document from the URL, so this can fail with IOException as well as
          // XmlException.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          // URL form with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.io.InputStream is) throws XmlException, IOException {
          // Parses from a byte stream with default options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          // Byte stream form with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.io.Reader r) throws XmlException, IOException {
          // Parses from a character Reader, so any decoding of bytes has already happened before
          // the parser sees the text.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          // Reader form with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Parses from a StAX XMLStreamReader; unlike the file, URL and stream forms, this one
          // declares only XmlException.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // StAX form with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the row from an existing DOM node instead of from raw text.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // DOM form with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans XMLInputStream interface, which can also throw that package's
          // XMLStreamException.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionRowType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same, with options.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given XMLInputStream so that its events are checked against the row type as
          // they are read, instead of parsing them into a row object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
