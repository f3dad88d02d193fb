package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * se.brarafen.cisp.app.paymentsolution.model.api package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Shared by the XmlElementDecl below and the XmlElementRef on DirectPaymentResponse.rest. The
	 * namespace and local name must match those exactly, or JAXB cannot map paymentUrl elements
	 * into that list.
	 */
	private final static QName _DirectPaymentResponsePaymentUrl_QNAME = new QName(
			"http://api.model.paymentsolution.app.cisp.brarafen.se/", "paymentUrl");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * se.brarafen.cisp.app.paymentsolution.model.api
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Address }
	 * 
	 */
	public Address createAddress() {
		// XmlRegistry lets a JAXBContext built for this package find its types through these
		// create methods. Each one returns a fresh instance with every field at its default.
		return new Address();
	}

	/**
	 * Create an instance of {@link GetAddressesResponse }
	 * 
	 */
	public GetAddressesResponse createGetAddressesResponse() {
		return new GetAddressesResponse();
	}

	/**
	 * Create an instance of {@link FinalisePaymentRequest }
	 * 
	 */
	public FinalisePaymentRequest createFinalisePaymentRequest() {
		return new FinalisePaymentRequest();
	}

	/**
	 * Create an instance of {@link CaptureRequest }
	 * 
	 */
	public CaptureRequest createCaptureRequest() {
		return new CaptureRequest();
	}

	/**
	 * Create an instance of {@link GetReceiptResponse }
	 * 
	 */
	public GetReceiptResponse createGetReceiptResponse() {
		return new GetReceiptResponse();
	}

	/**
	 * Create an instance of {@link DirectPaymentResponse }
	 * 
	 */
	public DirectPaymentResponse createDirectPaymentResponse() {
		return new DirectPaymentResponse();
	}

	/**
	 * Create an instance of {@link GetReceiptRequest }
	 * 
	 */
	public GetReceiptRequest createGetReceiptRequest() {
		return new GetReceiptRequest();
	}

	/**
	 * Create an instance of {@link FinalisePaymentResponse }
	 * 
	 */
	public FinalisePaymentResponse createFinalisePaymentResponse() {
		return new FinalisePaymentResponse();
	}

	/**
	 * Create an instance of {@link PaymentResultResponseBase }
	 * 
	 */
	public PaymentResultResponseBase createPaymentResultResponseBase() {
		// PaymentResultResponseBase is instantiated directly here, so it must stay a concrete
		// class. GetReceiptRequestBase has no factory method because it is abstract.
		return new PaymentResultResponseBase();
	}

	/**
	 * Create an instance of {@link Article }
	 * 
	 */
	public Article createArticle() {
		return new Article();
	}

	/**
	 * Create an instance of {@link Customer }
	 * 
	 */
	public Customer createCustomer() {
		return new Customer();
	}

	/**
	 * Create an instance of {@link GetAddressesRequest }
	 * 
	 */
	public GetAddressesRequest createGetAddressesRequest() {
		return new GetAddressesRequest();
	}

	/**
	 * Create an instance of {@link PaymentBaseRequest }
	 * 
	 */
	public PaymentBaseRequest createPaymentBaseRequest() {
		// PaymentBaseRequest is likewise created directly, even though DirectPaymentRequest
		// extends it.
		return new PaymentBaseRequest();
	}

	/**
	 * Create an instance of {@link PaymentRequest }
	 * 
	 */
	public PaymentRequest createPaymentRequest() {
		return new PaymentRequest();
	}

	/**
	 * Create an instance of {@link CaptureResponse }
	 * 
	 */
	public CaptureResponse createCaptureResponse() {
		return new CaptureResponse();
	}

	/**
	 * Create an instance of {@link PaymentMethod }
	 * 
	 */
	public PaymentMethod createPaymentMethod() {
		return new PaymentMethod();
	}

	/**
	 * Create an instance of {@link GetPaymentResultRequest }
	 * 
	 */
	public GetPaymentResultRequest createGetPaymentResultRequest() {
		return new GetPaymentResultRequest();
	}

	/**
	 * Create an instance of {@link InitialisePaymentResponse }
	 * 
	 */
	public InitialisePaymentResponse createInitialisePaymentResponse() {
		return new InitialisePaymentResponse();
	}

	/**
	 * Create an instance of {@link GetPaymentMethodsResponse }
	 * 
	 */
	public GetPaymentMethodsResponse createGetPaymentMethodsResponse() {
		return new GetPaymentMethodsResponse();
	}

	/**
	 * Create an instance of {@link DeliveryIdMapping }
	 * 
	 */
	public DeliveryIdMapping createDeliveryIdMapping() {
		return new DeliveryIdMapping();
	}

	/**
	 * Create an instance of {@link DirectPaymentRequest }
	 * 
	 */
	public DirectPaymentRequest createDirectPaymentRequest() {
		return new DirectPaymentRequest();
	}

	/**
	 * Create an instance of {@link GetPaymentResultResponse }
	 * 
	 */
	public GetPaymentResultResponse createGetPaymentResultResponse() {
		return new GetPaymentResultResponse();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://api.model.paymentsolution.app.cisp.brarafen.se/", name = "paymentUrl", scope = DirectPaymentResponse.class)
	public JAXBElement<String> createDirectPaymentResponsePaymentUrl(String value) {
		// The scope limits this declaration to paymentUrl elements inside DirectPaymentResponse,
		// and the wrapper records that class as its scope.
		return new JAXBElement<String>(_DirectPaymentResponsePaymentUrl_QNAME, String.class,
				DirectPaymentResponse.class, value);
	}

}
