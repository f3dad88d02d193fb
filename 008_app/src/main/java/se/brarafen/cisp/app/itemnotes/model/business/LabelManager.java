package se.brarafen.cisp.app.itemnotes.model.business;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.activation.DataSource;

import org.apache.log4j.Logger;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

import se.brarafen.cisp.app.itemnotes.domain.ItemNotesDAOLocal;
import se.brarafen.cisp.app.itemnotes.domain.entity.Label;
import se.brarafen.cisp.app.itemnotes.domain.entity.LabelType;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetAvailableOrderLabelsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.OrderLabelsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetAvailableOrderLabelsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.OrderLabelsResponse;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * Business layer designated to handle label functionality.
 */
public class LabelManager {

	/**
	 * These are configuration-service keys under "ItemNotes", not the texts themselves.
	 */
	private final static String ORDER_BLANKETT_MAIL_TEMPLATE = "order_blankett_mail_template";
	private final static String ORDER_FORPACKNING_MAIL_TEMPLATE = "order_forpackning_mail_template";

	/**
	 * Default text, used when the corresponding configuration parameter is not set in configurationservice.
	 */
	private final static String ORDER_BLANKETT_MAIL_TEMPLATE_DEFAULT = "----- Beställning av blanketter via webshop.example -----" + "\n" + "\n"
			+ "Kundnummer: ${customerNumber}" + "\n" + "\n" + "Artikel: ${name}, bl-nr ${prodId} - ${quantity} st" + "\n" + "\n" + "Antal: 1" + "\n" + "\n"
			+ "Kontaktperson: ${contactPerson}" + "\n" + "\n" + "${customerName}Telefonnummer: ${phone}" + "\n" + "\n" + "Gatuadress: ${streetAddress}"
			+ "\n" + "\n" + "Postnummer: ${zip}" + "\n" + "\n" + "Postadress: ${city}" + "\n" + "\n" + "E-postadress: ${eMail}";
	/**
	 * Default text, used when the corresponding configuration parameter is not set in configurationservice.
	 */
	private final static String ORDER_FORPACKNING_MAIL_TEMPLATE_DEFAULT = "----- Beställning av förpackningar via webshop.example -----" + "\n" + "\n"
			+ "Förpackning: ${name}" + "\n" + "Antal: ${quantity}" + "\n" + "\n" + "${customerName}Kundnummer: ${customerNumber}" + "\n"
			+ "Kontaktperson: ${contactPerson}" + "\n" + "E-post: ${eMail}" + "\n" + "Gatuadress: ${streetAddress}" + "\n" + "Postnummer: ${zip}" + "\n"
			+ "Postort: ${city}" + "\n" + "Telefonnummer: ${phone}";

	private final static String ORDER_BLANKETT_LABELS_SUBJECT = "order_blankett_labels_subject";
	/**
	 * Default text, used when the corresponding configuration parameter is not set in configurationservice.
	 */
	private final static String ORDER_BLANKETT_LABELS_SUBJECT_DEFAULT = "Beställning av blanketter";
	private final static String ORDER_FORPACKNING_LABELS_SUBJECT = "order_forpackning_labels_subject";
	/**
	 * Default text, used when the corresponding configuration parameter is not set in configurationservice.
	 */
	private final static String ORDER_FORPACKNING_LABELS_SUBJECT_DEFAULT = "Beställning av förpackningar";

	private final static String ORDER_BLANKETTER_TO_ADDRESS = "order_blanketter_to_address";
	/**
	 * Default text, used when the corresponding configuration parameter is not set in configurationservice.
	 */
	private final static String ORDER_BLANKETTER_TO_ADDRESS_DEFAULT = "orders@webshop.example";
	private final static String ORDER_FORPACKNINGAR_TO_ADDRESS = "order_forpackningar_to_address";
	/**
	 * Default text, used when the corresponding configuration parameter is not set in configurationservice.
	 */
	private final static String ORDER_FORPACKNINGAR_TO_ADDRESS_DEFAULT = "orders@webshop.example";

	private static Logger log = Logger.getLogger(LabelManager.class);

	private ItemNotesDAOLocal itemNotesDAO;
	private ConfigurationServiceRemoteI cs;
	private MailServiceRemoteI mailService;

	private ItemNotesManagerBean itemNotesManagerBean;

	/**
	 * @param itemNotesManagerBean
	 *            - primarily needed to check whether to log collection details, see
	 *            {@link ItemNotesManagerBean#logCollectionDetails()}.
	 */
	public LabelManager(ItemNotesDAOLocal itemNotesDAO, ConfigurationServiceRemoteI cs, MailServiceRemoteI mailService,
			ItemNotesManagerBean itemNotesManagerBean) {

		this.itemNotesDAO = itemNotesDAO;
		this.cs = cs;
		this.mailService = mailService;

		this.itemNotesManagerBean = itemNotesManagerBean;
	}

	/**
	 * Creates and sends an eMail to the internal department responsible for handling orders of labels. The eMail
	 * shall be interpreted by the department as an order by a customer for certain labels (forms). One eMail is sent
	 * per found label, so each eMail contains an order for just one article type.
	 */
	OrderLabelsResponse orderLabels(OrderLabelsRequest orderLabelsRequest) throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException {

		List<String> prodIds = orderLabelsRequest.getProdIds();
		if (log.isDebugEnabled()) {
			log.debug("Shall find labels with prodIds:" + Utils.toString(itemNotesManagerBean.logCollectionDetails(), prodIds));
		}
		List<Label> labels = itemNotesDAO.findLabels(prodIds);

		// Nothing is mailed when no label matches. A null or empty result is treated as a request
		// that does not match the database.
		if (labels == null || labels.size() == 0) {
			// Unexpected. If some article are selected to be ordered, they shall exist in the DB.
			String msg = "Consistency error from request? - There were no labels in DB with prodIds:"
					+ Utils.toString(itemNotesManagerBean.logCollectionDetails(), prodIds);
			log.error(msg);
			// Consistency error is an internal functional error.
			throw new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR, msg);
		} else {
			if (log.isDebugEnabled()) {
				log.debug("Found labels:" + Utils.toString(itemNotesManagerBean.logCollectionDetails(), labels));
			}

			// Create one eMail per label.
			// Note - If several found labels share the same prodId, then this method will create several order eMails.

			// First gather those values that are the same for all labels.
			VelocityContext context = new VelocityContext();

			context.put("contactPerson", orderLabelsRequest.getContactPerson());
			context.put("eMail", orderLabelsRequest.getEMail());

			// The street address must not be null, since StringBuffer rejects a null initial
			// string.
			StringBuffer streetAddress = new StringBuffer(orderLabelsRequest.getStreetAddress());
			String co = orderLabelsRequest.getCo();
			// C/O is appended only when it has text. Example: "Street 1" with co "Office B" gives
			// "Street 1 - C/O Office B".
			if (!(co == null) && co.length() > 0) {
				streetAddress.append(" - C/O " + co);
			}
			context.put("streetAddress", streetAddress.toString());

			context.put("zip", orderLabelsRequest.getZip());
			context.put("city", orderLabelsRequest.getCity());
			context.put("phone", orderLabelsRequest.getPhone());
			// Now, build composite eMail body (i.e. combine above values with a "template"), and send eMail(s).
			for (Label label : labels) {

				// The context is shared across iterations. These per-label keys overwrite the
				// previous label's values.
				context.put("name", label.getName());
				context.put("customerNumber", label.getCustomerNumber());// indicates that the labels shall be billed to
																			// this customer number
				context.put("prodId", label.getProdId());
				context.put("quantity", label.getQuantity());

				LabelType labelype = label.getLabelType();
				String orderMailTemplate;
				String subject;
				String to;

				// Every branch below sets customerName again, so no value from the previous label
				// stays in the shared context.
				String customerName = orderLabelsRequest.getCustomerName();

				if (labelype == LabelType.BLANKETT) {

					if (customerName == null || customerName.length() == 0) {
						context.put("customerName", "");
					} else {
						// The templates put ${customerName} directly before the next field, so
						// this value carries its own line breaks. An empty value drops the line
						// completely. Two newlines here match the blank-line spacing of the form
						// template.
						context.put("customerName", "Namn, företag: " + customerName + "\n" + "\n");
					}

					// Template, subject and recipient are read from configuration for each label,
					// falling back to the defaults above.
					orderMailTemplate = cs.getString("ItemNotes", ORDER_BLANKETT_MAIL_TEMPLATE, ORDER_BLANKETT_MAIL_TEMPLATE_DEFAULT);
					subject = cs.getString("ItemNotes", ORDER_BLANKETT_LABELS_SUBJECT, ORDER_BLANKETT_LABELS_SUBJECT_DEFAULT);
					to = cs.getString("ItemNotes", ORDER_BLANKETTER_TO_ADDRESS, ORDER_BLANKETTER_TO_ADDRESS_DEFAULT);
				} else if (labelype == LabelType.FORPACKNING) {

					if (customerName == null || customerName.length() == 0) {
						context.put("customerName", "");
					} else {
						// The packaging template has no blank lines between fields, so one newline
						// is enough. Example: "Företag: X\n" is placed just before "Kundnummer:
						// ...".
						context.put("customerName", "Företag: " + customerName + "\n");
					}

					orderMailTemplate = cs.getString("ItemNotes", ORDER_FORPACKNING_MAIL_TEMPLATE, ORDER_FORPACKNING_MAIL_TEMPLATE_DEFAULT);
					subject = cs.getString("ItemNotes", ORDER_FORPACKNING_LABELS_SUBJECT, ORDER_FORPACKNING_LABELS_SUBJECT_DEFAULT);
					to = cs.getString("ItemNotes", ORDER_FORPACKNINGAR_TO_ADDRESS, ORDER_FORPACKNINGAR_TO_ADDRESS_DEFAULT);
				} else {
					// Any other type, null included, stops the whole loop. Mails already sent for
					// earlier labels are not undone.
					String msg = "Unknown label type '" + labelype + "' when trying to create order.";
					log.error(msg);
					throw new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.INTERNAL_ERROR);
				}

				List<String> toAddresses = new ArrayList<String>();
				toAddresses.add(to);

				StringWriter out = new StringWriter();
				try {
					// "logTag" is only the name Velocity uses in its own log messages. Any
					// Throwable from rendering is wrapped as an internal technical error.
					Velocity.evaluate(context, out, "logTag", orderMailTemplate);
					out.close();
				} catch (Throwable thr) {
					// RuntimeExceptions
					// IOExceptions
					boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
					String msg = "Got throwable when using Velocity with orderMailTemplate:"
							+ Utils.toString(logCollDetails, orderMailTemplate);
					log.error(msg, thr);
					throw new ItemNotesTechnicalException(thr, msg, ItemNotesTechnicalError.INTERNAL_ERROR);
				}
				String eMailBody = out.toString();

				MailBodyContent[] mailBodyContents;
				String bodyContentMimeType = "text/plain; charset=\"utf-8\"";
				mailBodyContents = new MailBodyContent[1];
				mailBodyContents[0] = new MailBodyContent(eMailBody, bodyContentMimeType);

				// The customer's address is both the sender and the cc, so the customer gets a
				// copy of the order.
				String from = orderLabelsRequest.getEMail();
				List<String> cc = new ArrayList<String>();
				cc.add(from);
				List<String> bcc = null;
				DataSource[] dataSources = null;
				String[] attachmentFileNames = null;

				try {
					// Mails for earlier labels in the loop have already been handed to the mail
					// service when a later label fails. A failure therefore leaves the order
					// partly sent.
					mailService.sendMailAsync(from, toAddresses, cc, bcc, subject, mailBodyContents, dataSources, attachmentFileNames);

					if (log.isDebugEnabled()) {
						boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
						String msg = "Sent mail:" + "\nfrom:" + Utils.toString(logCollDetails, from) + "\nto:"
								+ Utils.toString(logCollDetails, toAddresses) + "\nsubject:"
								+ Utils.toString(logCollDetails, subject) + "\nbody:\n" + eMailBody;
						log.debug(msg);
					}
				} catch (MailServiceException msExc) {
					boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
					String msg = "Got exception when calling mailService.sendMailAsync with input:" + "\nfrom:"
							+ Utils.toString(logCollDetails, from) + "\nto:"
							+ Utils.toString(logCollDetails, toAddresses) + "\nsubject:"
							+ Utils.toString(logCollDetails, subject) + "\nbody:\n" + eMailBody;
					log.error(msg, msExc);
					throw new ItemNotesTechnicalException(msExc, msg, ItemNotesTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				}

			}

			// The response carries no data. Returning normally means every label's mail was handed
			// to the mail service.
			return new OrderLabelsResponse();
		}
	}

	/**
	 * Retrieves all of the articles that can be ordered.
	 */
	GetAvailableOrderLabelsResponse getAvailableOrderLabels(GetAvailableOrderLabelsRequest getAvailableOrderLabelsRequest) throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException {
		log.debug("Shall find available labels (to order).");
		List<Label> labels = itemNotesDAO.getAllLabels();

		if (labels != null) {
			// This sorts in place by Label's natural ordering. A null list is passed on to the
			// response unchanged.
			Collections.sort(labels);
		}
		return new GetAvailableOrderLabelsResponse(labels);
	}

}
