/*
 * Builds an exception that carries one ItemNotesTechnicalError code, either given directly by the
 * caller or translated from the technical error held by an exception from one of five communicator
 * types. Five static lookup tables are filled once in the static initializer, and each pairs a
 * communicator's error constants with the ItemNotesTechnicalError constants of the same name. A
 * private converter per communicator reads its table and falls back to
 * UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM when there is no entry. Each translating constructor
 * passes the message to the superclass, takes the error out of the wrapped exception, converts it
 * and stores it through the public setter. Constructors that take no error code leave the stored
 * code null.
 */
package se.brarafen.cisp.app.itemnotes.exception;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceCommunicatorTechnicalError;
import se.brarafen.cisp.app.frakthandlingscommunicator.exception.FrakthandlingsCommunicatorTechnicalException;
import se.brarafen.cisp.app.frakthandlingscommunicator.model.business.FrakthandlingsCommunicatorTechnicalError;
import se.brarafen.cisp.app.inlamningsservicecommunicator.exception.InlamningsServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.inlamningsservicecommunicator.model.business.InlamningsServiceCommunicatorTechnicalError;
import se.brarafen.cisp.app.itemnotes.model.business.ItemNotesTechnicalError;
import se.brarafen.cisp.app.kundtjanstservicecommunicator.exception.KundtjanstServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business.KundtjanstServiceCommunicatorTechnicalError;
import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceCommunicatorTechnicalError;

/**
 * With rollback=true, the EJB container marks the current transaction for rollback when this
 * exception leaves a business method. As an application exception it reaches the caller as thrown,
 * not wrapped in an EJBException.
 */
@ApplicationException(rollback=true)
public class ItemNotesTechnicalException extends ItemNotesException {
	
	//Maps to translate the external communicators' technical errors to ItemNotesTechnicalErrors
	private final static Map<KundtjanstServiceCommunicatorTechnicalError, ItemNotesTechnicalError> mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError = new HashMap<KundtjanstServiceCommunicatorTechnicalError, ItemNotesTechnicalError>();
	/**
	 * This table has the same shape as the one above but is keyed by another communicator's enum.
	 * All five tables are written only inside the static initializer and read only by the private
	 * converters, so they hold no per-exception state.
	 */
	private final static Map<SkickaServiceCommunicatorTechnicalError, ItemNotesTechnicalError> mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError = new HashMap<SkickaServiceCommunicatorTechnicalError, ItemNotesTechnicalError>();
	private final static Map<InlamningsServiceCommunicatorTechnicalError, ItemNotesTechnicalError> mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError = new HashMap<InlamningsServiceCommunicatorTechnicalError, ItemNotesTechnicalError>();
	/**
	 * The constructor that takes a FrakthandlingsCommunicatorTechnicalException translates through
	 * this table, by way of its converter.
	 */
	private final static Map<FrakthandlingsCommunicatorTechnicalError, ItemNotesTechnicalError> mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError = new HashMap<FrakthandlingsCommunicatorTechnicalError, ItemNotesTechnicalError>();
	/**
	 * The first constructor translates through this table, by way of
	 * convertDeliveredServicCommunicatorTechnicalErrorToItemNotesTechnicalError.
	 */
	private final static Map<DeliveredServiceCommunicatorTechnicalError, ItemNotesTechnicalError> mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError = new HashMap<DeliveredServiceCommunicatorTechnicalError, ItemNotesTechnicalError>();
	
	static {
		
		// The static initializer runs once when the class is initialised, before any constructor
		// can run, so every converter sees a complete table. Each communicator gets nine entries,
		// each pairing two constants with the same name. Any communicator constant not listed here
		// finds no entry and is turned into UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM by the
		// converters.
		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR,
			ItemNotesTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);

		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
			ItemNotesTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);

		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.FAILURE,
			ItemNotesTechnicalError.FAILURE);

		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
			ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);

		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.INCONSITENCY_ERROR,
			ItemNotesTechnicalError.INCONSITENCY_ERROR);

		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.INTERNAL_ERROR,
			ItemNotesTechnicalError.INTERNAL_ERROR);

		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
			ItemNotesTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);

		// Plain TIMEOUT and TIMEOUT_COM_WITH_EXTERNAL_SYSTEM are kept as two separate entries, so
		// the two timeout kinds stay distinct after translation.
		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.TIMEOUT,
			ItemNotesTechnicalError.TIMEOUT);

		// After this entry the Kundtjanst table holds all nine pairs used by its converter.
		mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(KundtjanstServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
			ItemNotesTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
		
		{
			// The bare braces only group the statements for one table. They open a nested block
			// inside the static initializer and add no condition, so every put still runs exactly
			// once.
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR,
				ItemNotesTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
	
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
			
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.FAILURE,
				ItemNotesTechnicalError.FAILURE);
	
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
	
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.INCONSITENCY_ERROR,
				ItemNotesTechnicalError.INCONSITENCY_ERROR);
			
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.INTERNAL_ERROR,
				ItemNotesTechnicalError.INTERNAL_ERROR);
			
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
			
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.TIMEOUT,
				ItemNotesTechnicalError.TIMEOUT);
			
			// Worked example: a
			// SkickaServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM passed to
			// the Skicka constructor is looked up here and stored as
			// ItemNotesTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM.
			mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
	
		}
		
		{
			// The order of the puts does not matter because every key within a table is distinct.
			// Repeating a key would replace the earlier value without any error.
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR,
				ItemNotesTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
	
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
			
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.FAILURE,
				ItemNotesTechnicalError.FAILURE);
	
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
	
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.INCONSITENCY_ERROR,
				ItemNotesTechnicalError.INCONSITENCY_ERROR);
			
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.INTERNAL_ERROR,
				ItemNotesTechnicalError.INTERNAL_ERROR);
			
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
			
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.TIMEOUT,
				ItemNotesTechnicalError.TIMEOUT);
			
			mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(InlamningsServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
	
		}

		{
			// This table is read only by
			// convertFrakthandlingsCommunicatorTechnicalErrorToItemNotesTechnicalError.
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR,
				ItemNotesTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
	
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
			
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.FAILURE,
				ItemNotesTechnicalError.FAILURE);
	
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
	
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.INCONSITENCY_ERROR,
				ItemNotesTechnicalError.INCONSITENCY_ERROR);
			
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.INTERNAL_ERROR,
				ItemNotesTechnicalError.INTERNAL_ERROR);
			
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
			
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.TIMEOUT,
				ItemNotesTechnicalError.TIMEOUT);
			
			mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(FrakthandlingsCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
		}
		
		{
			// This table is read only by the converter for the first constructor. Adding a
			// constant to the delivered-service enum without adding a put here makes it translate
			// to the unknown-error code.
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR,
				ItemNotesTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
	
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
			
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.FAILURE,
				ItemNotesTechnicalError.FAILURE);
	
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
	
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR,
				ItemNotesTechnicalError.INCONSITENCY_ERROR);
			
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.INTERNAL_ERROR,
				ItemNotesTechnicalError.INTERNAL_ERROR);
			
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
			
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.TIMEOUT,
				ItemNotesTechnicalError.TIMEOUT);
			
			mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(DeliveredServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
				ItemNotesTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
		}
	
	}	

	
	/**
	 * Holds the translated or caller-supplied code. It stays null after the no-argument, message,
	 * cause and message-and-cause constructors unless setItemNotesTechnicalError is called
	 * afterwards.
	 */
	private ItemNotesTechnicalError itemNotesTechnicalError = null;
	
	/**
	 * dsctExc must be non-null, since its getter is called without a check. A null error inside it
	 * has no table entry and so becomes UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM. Only the
	 * translated code is kept: the wrapped exception is not passed on as the cause.
	 */
	public ItemNotesTechnicalException(DeliveredServiceCommunicatorTechnicalException dsctExc, String errorMsg) {
		super(errorMsg);
		DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError = dsctExc.getdeliveredServiceCommunicatorTechnicalError();
		// The converter never returns null, so after this constructor getItemNotesTechnicalError
		// always yields a code.
		this.setItemNotesTechnicalError(convertDeliveredServicCommunicatorTechnicalErrorToItemNotesTechnicalError(deliveredServiceCommunicatorTechnicalError));
	}
	
	/**
	 * This follows the same three steps against the Kundtjanst table, and kscExc must be non-null.
	 * For example, a Kundtjanst INTERNAL_ERROR is stored as
	 * ItemNotesTechnicalError.INTERNAL_ERROR.
	 */
	public ItemNotesTechnicalException(KundtjanstServiceCommunicatorTechnicalException kscExc, String errorMsg) {
		super(errorMsg);
		KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError = kscExc.getKundtjanstServiceCommunicatorTechnicalError();
		this.setItemNotesTechnicalError(convertKundtjanstServiceCommunicatorTechnicalErrorToItemNotesTechnicalError(kundtjanstServiceCommunicatorTechnicalError));
	}

	/**
	 * This follows the same steps against the Inlamnings table. The wrapped exception is used only
	 * for its error code, not as the cause.
	 */
	public ItemNotesTechnicalException(InlamningsServiceCommunicatorTechnicalException iscExc, String errorMsg) {
		super(errorMsg);
		InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError = iscExc.getInlamningsServiceCommunicatorTechnicalError();
		this.setItemNotesTechnicalError(convertInlamningsServiceCommunicatorTechnicalErrorToItemNotesTechnicalError(inlamningsServiceCommunicatorTechnicalError));
	}

	/**
	 * This follows the same steps against the Skicka table, and the argument must be non-null.
	 */
	public ItemNotesTechnicalException(SkickaServiceCommunicatorTechnicalException lscExc, String errorMsg) {
		super(errorMsg);
		SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError = lscExc.getSkickaServiceCommunicatorTechnicalError();
		this.setItemNotesTechnicalError(convertSkickaServiceCommunicatorTechnicalErrorToItemNotesTechnicalError(skickaServiceCommunicatorTechnicalError));
	}

	/**
	 * This follows the same steps against the Frakthandlings table. The converter's fallback means
	 * an unlisted constant still yields a non-null code.
	 */
	public ItemNotesTechnicalException(FrakthandlingsCommunicatorTechnicalException lscExc, String errorMsg) {
		super(errorMsg);
		FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError = lscExc.getFrakthandlingsCommunicatorTechnicalError();
		this.setItemNotesTechnicalError(convertFrakthandlingsCommunicatorTechnicalErrorToItemNotesTechnicalError(frakthandlingsCommunicatorTechnicalError));
	}

	/**
	 * Stores the given code as is, with no translation or fallback, so passing null leaves the
	 * field null.
	 */
	public ItemNotesTechnicalException(String errorMsg, ItemNotesTechnicalError itemNotesTechnicalError) {
		super(errorMsg);
		this.setItemNotesTechnicalError(itemNotesTechnicalError);
	}
	
	/**
	 * Keeps the cause for exception chaining. The resulting message depends on
	 * ItemNotesException's cause-only constructor.
	 */
	public ItemNotesTechnicalException(Throwable cause, ItemNotesTechnicalError itemNotesTechnicalError) {
		super(cause);
		this.setItemNotesTechnicalError(itemNotesTechnicalError);
	}

	/**
	 * The arguments come as cause, then message, then code, but are handed to the superclass as
	 * message, then cause.
	 */
	public ItemNotesTechnicalException(Throwable cause, String message, ItemNotesTechnicalError itemNotesTechnicalError) {
		super(message, cause);
		this.setItemNotesTechnicalError(itemNotesTechnicalError);
	}

	/**
	 * Passes no message and no cause to the superclass; only the code is set.
	 */
	public ItemNotesTechnicalException(ItemNotesTechnicalError itemNotesTechnicalError) {
		this.setItemNotesTechnicalError(itemNotesTechnicalError);
	}
	
	/**
	 * This constructor and the three that follow set no code, so getItemNotesTechnicalError
	 * returns null for them until the setter is called.
	 */
	public ItemNotesTechnicalException() {
	}

	public ItemNotesTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public ItemNotesTechnicalException(String message) {
		super(message);
	}

	public ItemNotesTechnicalException(Throwable cause) {
		super(cause);
	}
	
	
	
	/**
	 * Builds a new exception from another instance's message, cause and code. itemNotesException
	 * must be non-null, since its getters are called directly.
	 */
	public ItemNotesTechnicalException(ItemNotesTechnicalException itemNotesException) {
		super(itemNotesException.getMessage(), itemNotesException.getCause());
		this.setItemNotesTechnicalError(itemNotesException.getItemNotesTechnicalError());
	}

	/**
	 * Looks the error up in its table. Any miss yields
	 * UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, including a null argument, because no null key
	 * is stored and HashMap.get then returns null. Example:
	 * DeliveredServiceCommunicatorTechnicalError.FAILURE returns ItemNotesTechnicalError.FAILURE.
	 */
	private static ItemNotesTechnicalError convertDeliveredServicCommunicatorTechnicalErrorToItemNotesTechnicalError(DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError) {
		ItemNotesTechnicalError itemNotesTechnicalError = mapDeliveredServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(deliveredServiceCommunicatorTechnicalError);
		// A null here means only that the key had no entry, because every stored value is a
		// non-null constant.
		if(itemNotesTechnicalError == null) {
			itemNotesTechnicalError = ItemNotesTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		
		return itemNotesTechnicalError;
	}

	/**
	 * This converter works like the delivered-service one but reads the Kundtjanst table, with the
	 * same unknown-error fallback.
	 */
	private static ItemNotesTechnicalError convertKundtjanstServiceCommunicatorTechnicalErrorToItemNotesTechnicalError(KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError) {
		ItemNotesTechnicalError itemNotesTechnicalError = mapKundtjanstServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(kundtjanstServiceCommunicatorTechnicalError);
		if(itemNotesTechnicalError == null) {
			itemNotesTechnicalError = ItemNotesTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		
		return itemNotesTechnicalError;
	}

	/**
	 * This converter works the same way against the Inlamnings table. For example, Inlamnings
	 * SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM returns
	 * ItemNotesTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM.
	 */
	private static ItemNotesTechnicalError convertInlamningsServiceCommunicatorTechnicalErrorToItemNotesTechnicalError(InlamningsServiceCommunicatorTechnicalError inlamningsServiceCommunicatorTechnicalError) {
		ItemNotesTechnicalError itemNotesTechnicalError = mapInlamningsServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(inlamningsServiceCommunicatorTechnicalError);
		if(itemNotesTechnicalError == null) {
			itemNotesTechnicalError = ItemNotesTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		
		return itemNotesTechnicalError;
	}

	/**
	 * This converter works the same way against the Skicka table. A key with no entry, or null,
	 * gives the unknown-error code.
	 */
	private static ItemNotesTechnicalError convertSkickaServiceCommunicatorTechnicalErrorToItemNotesTechnicalError(SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError) {
		ItemNotesTechnicalError itemNotesTechnicalError = mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(skickaServiceCommunicatorTechnicalError);
		if(itemNotesTechnicalError == null) {
			itemNotesTechnicalError = ItemNotesTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		
		return itemNotesTechnicalError;
	}

	/**
	 * This converter works the same way against the Frakthandlings table, and it is used only by
	 * the Frakthandlings constructor.
	 */
	private static ItemNotesTechnicalError convertFrakthandlingsCommunicatorTechnicalErrorToItemNotesTechnicalError(FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError) {
		ItemNotesTechnicalError itemNotesTechnicalError = mapFrakthandlingsCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(frakthandlingsCommunicatorTechnicalError);
		if(itemNotesTechnicalError == null) {
			itemNotesTechnicalError = ItemNotesTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		
		return itemNotesTechnicalError;
	}

	/**
	 * Public, so code that catches the exception can replace the code after construction. No check
	 * is made, and null is accepted.
	 */
	public void setItemNotesTechnicalError(ItemNotesTechnicalError itemNotesTechnicalError) {
		this.itemNotesTechnicalError = itemNotesTechnicalError;
	}

	/**
	 * Returns whatever was last set, which is null when the chosen constructor took no code and
	 * the setter was never called.
	 */
	public ItemNotesTechnicalError getItemNotesTechnicalError() {
		return itemNotesTechnicalError;
	}
		
}
