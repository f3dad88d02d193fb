package se.brarafen.paymentsolutionSAP;

/**
 * XmlBeans interface for the DepositType schema type.
 */
public interface DepositType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type handle for DepositType. The Class is looked up once and kept in
     * DepositTypeClasses.depositTypeClass, so later reads skip Class.forName. Its class loader is
     * asked for the type system of the given name, and resolveHandle then picks this type out of
     * it. The name and handle must match a type system on the classpath. FooterType and the nested
     * types here use the same type-system name. If loadClass fails, its NoClassDefFoundError
     * escapes this initializer, and the first use of type fails with that error.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DepositTypeClasses.depositTypeClass==null ? (DepositTypeClasses.depositTypeClass = DepositTypeClasses.loadClass("se.brarafen.paymentsolutionSAP.DepositType")) : DepositTypeClasses.depositTypeClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("deposittype8e93type");
    
    /**
     * Gets the "OwningCompanyID" element
     */
    java.lang.String getOwningCompanyID();
    
    /**
     * Gets (as xml) the "OwningCompanyID" element
     */
    se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID xgetOwningCompanyID();
    
    /**
     * Sets the "OwningCompanyID" element
     */
    void setOwningCompanyID(java.lang.String OwningCompanyID);
    
    /**
     * Sets (as xml) the "OwningCompanyID" element
     */
    void xsetOwningCompanyID(se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID OwningCompanyID);
    
    /**
     * Gets the "PaymentMethod" element
     */
    se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.Enum getPaymentMethod();
    
    /**
     * Gets (as xml) the "PaymentMethod" element
     */
    se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod xgetPaymentMethod();
    
    /**
     * Sets the "PaymentMethod" element
     */
    void setPaymentMethod(se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.Enum PaymentMethod);
    
    /**
     * Sets (as xml) the "PaymentMethod" element
     */
    void xsetPaymentMethod(se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod PaymentMethod);
    
    /**
     * Gets the "Reference" element
     */
    java.lang.String getReference();
    
    /**
     * Gets (as xml) the "Reference" element
     */
    se.brarafen.paymentsolutionSAP.DepositType.Reference xgetReference();
    
    /**
     * Sets the "Reference" element
     */
    void setReference(java.lang.String Reference);
    
    /**
     * Sets (as xml) the "Reference" element
     */
    void xsetReference(se.brarafen.paymentsolutionSAP.DepositType.Reference Reference);
    
    /**
     * Gets the "Currency" element
     */
    java.lang.String getCurrency();
    
    /**
     * Gets (as xml) the "Currency" element
     */
    se.brarafen.paymentsolutionSAP.DepositType.Currency xgetCurrency();
    
    /**
     * Sets the "Currency" element
     */
    void setCurrency(java.lang.String Currency);
    
    /**
     * Sets (as xml) the "Currency" element
     */
    void xsetCurrency(se.brarafen.paymentsolutionSAP.DepositType.Currency Currency);
    
    /**
     * Gets array of all "PaymentTransaction" elements
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionType[] getPaymentTransactionArray();
    
    /**
     * Gets ith "PaymentTransaction" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionType getPaymentTransactionArray(int i);
    
    /**
     * Returns number of "PaymentTransaction" element
     */
    int sizeOfPaymentTransactionArray();
    
    /**
     * Sets array of all "PaymentTransaction" element
     */
    void setPaymentTransactionArray(se.brarafen.paymentsolutionSAP.PaymentTransactionType[] PaymentTransactionArray);
    
    /**
     * Sets ith "PaymentTransaction" element
     */
    void setPaymentTransactionArray(int i, se.brarafen.paymentsolutionSAP.PaymentTransactionType PaymentTransaction);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "PaymentTransaction" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionType insertNewPaymentTransaction(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "PaymentTransaction" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionType addNewPaymentTransaction();
    
    /**
     * Removes the ith "PaymentTransaction" element
     */
    void removePaymentTransaction(int i);
    
    /**
     * Gets the "NoOfPaymentTransactions" element
     */
    long getNoOfPaymentTransactions();
    
    /**
     * Gets (as xml) the "NoOfPaymentTransactions" element
     */
    org.apache.xmlbeans.XmlLong xgetNoOfPaymentTransactions();
    
    /**
     * Sets the "NoOfPaymentTransactions" element
     */
    void setNoOfPaymentTransactions(long NoOfPaymentTransactions);
    
    /**
     * Sets (as xml) the "NoOfPaymentTransactions" element
     */
    void xsetNoOfPaymentTransactions(org.apache.xmlbeans.XmlLong NoOfPaymentTransactions);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty DepositType with no child elements set. It comes from the current
         * thread's context type loader, and null options mean the defaults.
         */
        public static se.brarafen.paymentsolutionSAP.DepositType newInstance() {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        /**
         * Same as the no-argument form, with options passed on to the type loader.
         */
        public static se.brarafen.paymentsolutionSAP.DepositType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string with DepositType as the expected type and casts the result.
          // Text that is not well-formed XML raises XmlException.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can also fail with IOException, as well as XmlException for bad
          // content.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is fetched from the URL, so connection and read failures come out as
          // IOException.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from the stream's current position. Byte decoding follows the XML's
          // own encoding declaration.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader already supplies characters, so an encoding declaration inside the XML does
          // not choose the decoding here.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader. Only XmlException is declared, so read errors surface
          // through it.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param node a Node from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          // Builds a DepositType from an existing DOM node rather than from text.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.DepositType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream and its XMLStreamException are the XmlBeans stream classes, not the
          // javax.xml.stream ones.
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.DepositType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (se.brarafen.paymentsolutionSAP.DepositType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        /**
         * Wraps the stream so that it is validated against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Null options mean default options. The returned stream is the one to read from for
          // validation to take effect.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, se.brarafen.paymentsolutionSAP.DepositType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, se.brarafen.paymentsolutionSAP.DepositType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * String type of the "OwningCompanyID" element.
     */
    public interface OwningCompanyID extends org.apache.xmlbeans.XmlString
    {
        /**
         * Same lookup pattern as DepositType.type, cached in
         * DepositTypeClasses.owningCompanyIdClass.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DepositTypeClasses.owningCompanyIdClass==null ? (DepositTypeClasses.owningCompanyIdClass = DepositTypeClasses.loadClass("se.brarafen.paymentsolutionSAP.DepositType$OwningCompanyID")) : DepositTypeClasses.owningCompanyIdClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("owningcompanyid53fbelemtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Converts obj into a value of this string type through SchemaType.newValue. To put it
             * in a deposit, pass it to xsetOwningCompanyID.
             */
            public static se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID) type.newValue( obj ); }
            
            /**
             * Creates an empty OwningCompanyID that belongs to no DepositType.
             */
            public static se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID newInstance() {
              return (se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID.type, null ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * String enumeration type of the "PaymentMethod" element.
     */
    public interface PaymentMethod extends org.apache.xmlbeans.XmlString
    {
        /**
         * Same lookup pattern as DepositType.type, cached in
         * DepositTypeClasses.paymentMethodClass.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DepositTypeClasses.paymentMethodClass==null ? (DepositTypeClasses.paymentMethodClass = DepositTypeClasses.loadClass("se.brarafen.paymentsolutionSAP.DepositType$PaymentMethod")) : DepositTypeClasses.paymentMethodClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("paymentmethod8326elemtype");
        
        /**
         * For this type the returned object is a PaymentMethod.Enum and can be cast to it.
         */
        org.apache.xmlbeans.StringEnumAbstractBase enumValue();
        /**
         * Only the Enum values in table below are meaningful for this type.
         */
        void set(org.apache.xmlbeans.StringEnumAbstractBase e);
        
        /**
         * These come from table by exact string, so they are the very instances forString and
         * forInt return. Identity checks such as value == CARD therefore work.
         */
        static final Enum BANK = Enum.forString("BANK");
        static final Enum CARD = Enum.forString("CARD");
        static final Enum EXTERNAL_INVOICE = Enum.forString("EXTERNAL_INVOICE");
        
        /**
         * Copies of the Enum int codes, usable in switch statements over intValue() without naming
         * Enum.
         */
        static final int INT_BANK = Enum.INT_BANK;
        static final int INT_CARD = Enum.INT_CARD;
        static final int INT_EXTERNAL_INVOICE = Enum.INT_EXTERNAL_INVOICE;
        
        /**
         * Enumeration value class for se.brarafen.paymentsolutionSAP.DepositType$PaymentMethod.
         * These enumeration values are used to set/get values of this type in instances.
         */
        final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
        {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString(java.lang.String s)
                { return (Enum)table.forString(s); }
            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt(int i)
                { return (Enum)table.forInt(i); }
            
            /**
             * Private, so the only instances are the three built in table.
             */
            private Enum(java.lang.String s, int i)
                { super(s, i); }
            
            /**
             * Codes must stay distinct and match the table entries, since forInt and readResolve
             * find values by them. Example: forInt(3) gives EXTERNAL_INVOICE, forInt(4) gives
             * null.
             */
            static final int INT_BANK = 1;
            static final int INT_CARD = 2;
            static final int INT_EXTERNAL_INVOICE = 3;
            
            /**
             * Maps both the string and the int code to one shared instance each, so
             * forString("CARD") and forInt(2) return the same object. String lookup is exact, so
             * "card" gives null.
             */
            public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                new org.apache.xmlbeans.StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum("BANK", INT_BANK),
                    new Enum("CARD", INT_CARD),
                    new Enum("EXTERNAL_INVOICE", INT_EXTERNAL_INVOICE),
                }
            );
            /**
             * Fixed version id for the serialized form, which is read back through readResolve
             * below.
             */
            private static final long serialVersionUID = 1L;
            /**
             * Swaps a deserialized copy for the shared instance with the same int code, so
             * identity comparisons hold after deserialization. A code not in table resolves to
             * null.
             */
            private java.lang.Object readResolve() { return forInt(intValue()); } 
        }
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Converts obj into a PaymentMethod value through SchemaType.newValue. To put it in a
             * deposit, pass it to xsetPaymentMethod.
             */
            public static se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod) type.newValue( obj ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod newInstance() {
              // Creates an empty PaymentMethod that belongs to no DepositType.
              return (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.type, null ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * String type of the "Reference" element.
     */
    public interface Reference extends org.apache.xmlbeans.XmlString
    {
        /**
         * Same lookup pattern as DepositType.type, cached in DepositTypeClasses.referenceClass.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DepositTypeClasses.referenceClass==null ? (DepositTypeClasses.referenceClass = DepositTypeClasses.loadClass("se.brarafen.paymentsolutionSAP.DepositType$Reference")) : DepositTypeClasses.referenceClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("reference98eaelemtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Converts obj into a Reference value through SchemaType.newValue. To put it in a
             * deposit, pass it to xsetReference.
             */
            public static se.brarafen.paymentsolutionSAP.DepositType.Reference newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.DepositType.Reference) type.newValue( obj ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.Reference newInstance() {
              return (se.brarafen.paymentsolutionSAP.DepositType.Reference) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.Reference.type, null ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.Reference newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.DepositType.Reference) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.Reference.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * String type of the "Currency" element.
     */
    public interface Currency extends org.apache.xmlbeans.XmlString
    {
        /**
         * Same lookup pattern as DepositType.type, cached in DepositTypeClasses.currencyClass.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((DepositTypeClasses.currencyClass==null ? (DepositTypeClasses.currencyClass = DepositTypeClasses.loadClass("se.brarafen.paymentsolutionSAP.DepositType$Currency")) : DepositTypeClasses.currencyClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("currency17a0elemtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Converts obj into a Currency value through SchemaType.newValue. To put it in a
             * deposit, pass it to xsetCurrency.
             */
            public static se.brarafen.paymentsolutionSAP.DepositType.Currency newValue(java.lang.Object obj) {
              return (se.brarafen.paymentsolutionSAP.DepositType.Currency) type.newValue( obj ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.Currency newInstance() {
              return (se.brarafen.paymentsolutionSAP.DepositType.Currency) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.Currency.type, null ); }
            
            public static se.brarafen.paymentsolutionSAP.DepositType.Currency newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.DepositType.Currency) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.DepositType.Currency.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
}
