package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the se.brarafen.cisp.app.paymentsolution.model.ws package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _PaymentServiceException_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "PaymentServiceException");
    private final static QName _FinalisePayment_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "finalisePayment");
    private final static QName _InitialisePaymentResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "initialisePaymentResponse");
    private final static QName _GetVersionResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getVersionResponse");
    private final static QName _FinalisePaymentResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "finalisePaymentResponse");
    private final static QName _DirectPayment_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "directPayment");
    private final static QName _GetLegalAddressesResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getLegalAddressesResponse");
    /**
     * Capitalised like PaymentServiceException. XML element names are case sensitive, so keep the
     * spelling exactly as declared in the schema.
     */
    private final static QName _FinalisePaymentException_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "FinalisePaymentException");
    private final static QName _GetPaymentMethodsResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getPaymentMethodsResponse");
    /**
     * Operation request and response elements follow the pattern name and nameResponse; each pair
     * gets its own constant and its own factory method below.
     */
    private final static QName _Capture_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/", "capture");
    private final static QName _GetPaymentMethods_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getPaymentMethods");
    private final static QName _InitialisePayment_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "initialisePayment");
    private final static QName _GetPaymentResult_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getPaymentResult");
    private final static QName _CaptureResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "captureResponse");
    private final static QName _GetPaymentResultResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getPaymentResultResponse");
    private final static QName _GetVersion_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/", "getVersion");
    private final static QName _GetLegalAddresses_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getLegalAddresses");
    private final static QName _DirectPaymentResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "directPaymentResponse");
    private final static QName _GetReceiptResponse_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
            "getReceiptResponse");
    private final static QName _GetReceipt_QNAME = new QName(
            "http://ws.model.paymentsolution.app.cisp.brarafen.se/", "getReceipt");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: se.brarafen.cisp.app.paymentsolution.model.ws
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FinalisePayment }
     */
    public FinalisePayment createFinalisePayment() {
        // Each no-argument factory returns a fresh bean with every field null. Nothing is cached
        // or shared, so callers may fill and keep the result without affecting other callers.
        return new FinalisePayment();
    }

    /**
     * Create an instance of {@link GetReceiptResponse }
     */
    public GetReceiptResponse createGetReceiptResponse() {
        return new GetReceiptResponse();
    }

    /**
     * Create an instance of {@link GetPaymentResultResponse }
     */
    public GetPaymentResultResponse createGetPaymentResultResponse() {
        return new GetPaymentResultResponse();
    }

    /**
     * Create an instance of {@link DirectPayment }
     */
    public DirectPayment createDirectPayment() {
        return new DirectPayment();
    }

    /**
     * Create an instance of {@link GetLegalAddresses }
     */
    public GetLegalAddresses createGetLegalAddresses() {
        return new GetLegalAddresses();
    }

    /**
     * Create an instance of {@link GetPaymentMethodsResponse }
     */
    public GetPaymentMethodsResponse createGetPaymentMethodsResponse() {
        return new GetPaymentMethodsResponse();
    }

    /**
     * Create an instance of {@link Capture }
     */
    public Capture createCapture() {
        return new Capture();
    }

    /**
     * Create an instance of {@link FinalisePaymentResponse }
     */
    public FinalisePaymentResponse createFinalisePaymentResponse() {
        return new FinalisePaymentResponse();
    }

    /**
     * Create an instance of {@link FinalisePaymentException }
     */
    public FinalisePaymentException createFinalisePaymentException() {
        // Built the same way as the request and response beans. The fault element name is bound
        // separately in the overload that takes a FinalisePaymentException.
        return new FinalisePaymentException();
    }

    /**
     * Create an instance of {@link GetReceipt }
     */
    public GetReceipt createGetReceipt() {
        return new GetReceipt();
    }

    /**
     * Create an instance of {@link PaymentServiceException }
     */
    public PaymentServiceException createPaymentServiceException() {
        return new PaymentServiceException();
    }

    /**
     * Create an instance of {@link DirectPaymentResponse }
     */
    public DirectPaymentResponse createDirectPaymentResponse() {
        return new DirectPaymentResponse();
    }

    /**
     * Create an instance of {@link GetVersionResponse }
     */
    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    /**
     * Create an instance of {@link InitialisePaymentResponse }
     */
    public InitialisePaymentResponse createInitialisePaymentResponse() {
        return new InitialisePaymentResponse();
    }

    /**
     * Create an instance of {@link GetPaymentMethods }
     */
    public GetPaymentMethods createGetPaymentMethods() {
        return new GetPaymentMethods();
    }

    /**
     * Create an instance of {@link GetLegalAddressesResponse }
     */
    public GetLegalAddressesResponse createGetLegalAddressesResponse() {
        return new GetLegalAddressesResponse();
    }

    /**
     * Create an instance of {@link GetVersion }
     */
    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    /**
     * Create an instance of {@link GetPaymentResult }
     */
    public GetPaymentResult createGetPaymentResult() {
        return new GetPaymentResult();
    }

    /**
     * Create an instance of {@link InitialisePayment }
     */
    public InitialisePayment createInitialisePayment() {
        return new InitialisePayment();
    }

    /**
     * Create an instance of {@link CaptureResponse }
     */
    public CaptureResponse createCaptureResponse() {
        return new CaptureResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link PaymentServiceException }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "PaymentServiceException")
    public JAXBElement<PaymentServiceException> createPaymentServiceException(
            PaymentServiceException value) {
        // The element factories wrap a bean in a JAXBElement that carries its global element name.
        // A type with only @XmlType, as GetReceipt is, has no root element name of its own, so
        // marshalling it as a document root needs this wrapper. The null scope marks the element
        // as global rather than local to an enclosing type.
        return new JAXBElement<PaymentServiceException>(
                _PaymentServiceException_QNAME, PaymentServiceException.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link FinalisePayment }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "finalisePayment")
    public JAXBElement<FinalisePayment> createFinalisePayment(
            FinalisePayment value) {
        // @XmlRegistry together with these @XmlElementDecl methods lets a JAXBContext for this
        // package map an incoming element to its class. Unmarshalling such an element yields a
        // JAXBElement, and getValue() gives the bean.
        return new JAXBElement<FinalisePayment>(_FinalisePayment_QNAME,
                FinalisePayment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link InitialisePaymentResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "initialisePaymentResponse")
    public JAXBElement<InitialisePaymentResponse> createInitialisePaymentResponse(
            InitialisePaymentResponse value) {
        // Same pattern throughout: the QName constant, the declared class and the annotation's
        // name must all name the same element. Changing one without the others makes marshalled
        // output and unmarshalling disagree.
        return new JAXBElement<InitialisePaymentResponse>(
                _InitialisePaymentResponse_QNAME,
                InitialisePaymentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetVersionResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getVersionResponse")
    public JAXBElement<GetVersionResponse> createGetVersionResponse(
            GetVersionResponse value) {
        // The declared class passed here must be the bean's own class, since JAXB uses it to
        // choose the binding for the wrapped value.
        return new JAXBElement<GetVersionResponse>(_GetVersionResponse_QNAME,
                GetVersionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link FinalisePaymentResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "finalisePaymentResponse")
    public JAXBElement<FinalisePaymentResponse> createFinalisePaymentResponse(
            FinalisePaymentResponse value) {
        return new JAXBElement<FinalisePaymentResponse>(
                _FinalisePaymentResponse_QNAME, FinalisePaymentResponse.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link DirectPayment }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "directPayment")
    public JAXBElement<DirectPayment> createDirectPayment(DirectPayment value) {
        return new JAXBElement<DirectPayment>(_DirectPayment_QNAME,
                DirectPayment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetLegalAddressesResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getLegalAddressesResponse")
    public JAXBElement<GetLegalAddressesResponse> createGetLegalAddressesResponse(
            GetLegalAddressesResponse value) {
        return new JAXBElement<GetLegalAddressesResponse>(
                _GetLegalAddressesResponse_QNAME,
                GetLegalAddressesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link FinalisePaymentException }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "FinalisePaymentException")
    public JAXBElement<FinalisePaymentException> createFinalisePaymentException(
            FinalisePaymentException value) {
        // Wraps the fault bean under the capitalised element name, matching
        // _FinalisePaymentException_QNAME.
        return new JAXBElement<FinalisePaymentException>(
                _FinalisePaymentException_QNAME, FinalisePaymentException.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetPaymentMethodsResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getPaymentMethodsResponse")
    public JAXBElement<GetPaymentMethodsResponse> createGetPaymentMethodsResponse(
            GetPaymentMethodsResponse value) {
        return new JAXBElement<GetPaymentMethodsResponse>(
                _GetPaymentMethodsResponse_QNAME,
                GetPaymentMethodsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link Capture }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "capture")
    public JAXBElement<Capture> createCapture(Capture value) {
        // The overload without an argument creates the bean, and this one wraps an existing bean;
        // they differ only by parameter, so both must be kept.
        return new JAXBElement<Capture>(_Capture_QNAME, Capture.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetPaymentMethods }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getPaymentMethods")
    public JAXBElement<GetPaymentMethods> createGetPaymentMethods(
            GetPaymentMethods value) {
        return new JAXBElement<GetPaymentMethods>(_GetPaymentMethods_QNAME,
                GetPaymentMethods.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link InitialisePayment }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "initialisePayment")
    public JAXBElement<InitialisePayment> createInitialisePayment(
            InitialisePayment value) {
        return new JAXBElement<InitialisePayment>(_InitialisePayment_QNAME,
                InitialisePayment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetPaymentResult }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getPaymentResult")
    public JAXBElement<GetPaymentResult> createGetPaymentResult(
            GetPaymentResult value) {
        return new JAXBElement<GetPaymentResult>(_GetPaymentResult_QNAME,
                GetPaymentResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link CaptureResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "captureResponse")
    public JAXBElement<CaptureResponse> createCaptureResponse(
            CaptureResponse value) {
        return new JAXBElement<CaptureResponse>(_CaptureResponse_QNAME,
                CaptureResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetPaymentResultResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getPaymentResultResponse")
    public JAXBElement<GetPaymentResultResponse> createGetPaymentResultResponse(
            GetPaymentResultResponse value) {
        return new JAXBElement<GetPaymentResultResponse>(
                _GetPaymentResultResponse_QNAME, GetPaymentResultResponse.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetVersion }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getVersion")
    public JAXBElement<GetVersion> createGetVersion(GetVersion value) {
        // GetVersion has no fields, so the marshalled element is empty. The wrapper still supplies
        // its name, which is the only content the request has.
        return new JAXBElement<GetVersion>(_GetVersion_QNAME, GetVersion.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetLegalAddresses }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getLegalAddresses")
    public JAXBElement<GetLegalAddresses> createGetLegalAddresses(
            GetLegalAddresses value) {
        return new JAXBElement<GetLegalAddresses>(_GetLegalAddresses_QNAME,
                GetLegalAddresses.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link DirectPaymentResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "directPaymentResponse")
    public JAXBElement<DirectPaymentResponse> createDirectPaymentResponse(
            DirectPaymentResponse value) {
        return new JAXBElement<DirectPaymentResponse>(
                _DirectPaymentResponse_QNAME, DirectPaymentResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetReceiptResponse }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getReceiptResponse")
    public JAXBElement<GetReceiptResponse> createGetReceiptResponse(
            GetReceiptResponse value) {
        return new JAXBElement<GetReceiptResponse>(_GetReceiptResponse_QNAME,
                GetReceiptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }<{@link GetReceipt }>}
     */
    @XmlElementDecl(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "getReceipt")
    public JAXBElement<GetReceipt> createGetReceipt(GetReceipt value) {
        // Last of the element factories. A new element added to the schema needs a QName constant,
        // a no-argument factory and a wrapping factory like this one.
        return new JAXBElement<GetReceipt>(_GetReceipt_QNAME, GetReceipt.class,
                null, value);
    }

}
