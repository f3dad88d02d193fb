/*
 * Builds a PDF receipt for one payment transaction in memory with the com.lowagie PDF library and
 * returns its bytes. generate opens a Document and registers a page event handler that draws the
 * header (title, receipt id, logo, customer address, page number) and the footer in the margin
 * bands. It then adds the flowing body: a payment-info table, a transaction table grouped by order
 * number, and a numbered footnote list. Fonts, the logo and the number format are loaded once in
 * the static initializer and shared by every call. The handler writes the total page count into a
 * template when the document closes, so the page numbers are complete only after close.
 */
package se.brarafen.cisp.app.paymentsolution.model.pdf;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.UndeclaredThrowableException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransactionRow;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;

/**
 * Stateless bean with SUPPORTS, so it runs inside the caller's transaction if there is one and
 * does not start one otherwise.
 */
@Stateless(name = "PdfReceiptGeneratorEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class PdfReceiptGeneratorBean implements PdfReceiptGeneratorLocal {

	private static final Logger LOGGER = Logger.getLogger(PdfReceiptGeneratorBean.class);

	/**
	 * This is the absolute classpath folder of this package:
	 * "/se/brarafen/cisp/app/paymentsolution/model/pdf/".
	 */
	private static final String RESOURCE_LOCATION = '/' + PdfReceiptGeneratorBean.class.getPackage()
			.getName().replace('.', '/') + '/';
	/**
	 * Loaded once from the classpath in the static initializer and scaled to fit 16 mm square; the
	 * same instance goes into every page header of every receipt.
	 */
	private static final Image IMAGE_LOGO;
	private static final String LOGO_LOCATION = RESOURCE_LOCATION + "logo.png";

	/**
	 * Both TrueType files are embedded in the PDF (third createFont argument) with Cp1252
	 * encoding; the Font objects below are all derived from them.
	 */
	private static final BaseFont DEFAULT_BASE_FONT;
	private static final BaseFont TABLE_BASE_FONT;
	private static final Font DEFAULT_FONT;
	private static final Font TABLE_FONT;
	private static final Font TABLE_FONT_BOLD;
	/**
	 * 6 pt, used for the raised footnote numbers after article names and no-VAT labels.
	 */
	private static final Font FOOTNOTE_FONT;

	/**
	 * Colour of the top rule lines on header cells and of the bold company line in the footer.
	 */
	private static final Color BLUE = new Color(91, 146, 230);

	/**
	 * Swedish-locale format with grouping and exactly two decimals; it is shared by all threads,
	 * so convertToCurrencyUnits synchronizes on it.
	 */
	private static final NumberFormat NUMBER_FORMAT;
	/**
	 * Swedish decimal separator, passed to getQuantitySapStyle so fractional quantities match the
	 * currency formatting.
	 */
	private static final char DECIMAL_SEP;

	/**
	 * Points per millimetre: 72 / 25.4 ≈ 2.835, so for example 18 * MM ≈ 51 pt.
	 */
	private static final float MM = (72F / 25.4F);

	/**
	 * Date, the literal text "kl", then a 24-hour time; used for the transaction date cell.
	 */
	private static final String TRANSACTION_DATE_FORMAT_PATTERN = "yyyy-MM-dd, 'kl' HH:mm:ss";

	/**
	 * Base margins; generate enlarges the top and bottom ones to reserve room for the header and
	 * footer that the page event draws.
	 */
	private static final float DOC_MARGIN_LEFT = 18F * MM;
	private static final float DOC_MARGIN_RIGHT = 18F * MM;
	private static final float DOC_MARGIN_TOP = 18F * MM;
	private static final float DOC_MARGIN_BOTTOM = 18F * MM;

	// display names for specific banks to be shown on PDF receipts
	private static final Map<String, String> BANK_DISPLAY_NAMES = new HashMap<String, String>();

	/**
	 * Injected by the container; also handed to the page event handler and to each Footnote, which
	 * read labels from it.
	 */
	@EJB
	protected ConfigurationLocal configuration;

	static {
		// A font load failure is rethrown as ExceptionInInitializerError, so the class fails to
		// initialize and no receipt can be generated.
		try {
			DEFAULT_BASE_FONT = BaseFont.createFont(RESOURCE_LOCATION + "METATER_.TTF", "Cp1252", true);
			TABLE_BASE_FONT = BaseFont.createFont(RESOURCE_LOCATION + "METATAR_.TTF", "Cp1252", true);
		}
		catch (IOException ex) {
			throw new ExceptionInInitializerError(ex);
		}
		catch (DocumentException ex) {
			throw new ExceptionInInitializerError(ex);
		}

		DEFAULT_FONT = new Font(DEFAULT_BASE_FONT, 10);
		TABLE_FONT = new Font(TABLE_BASE_FONT, 10);
		TABLE_FONT_BOLD = new Font(TABLE_BASE_FONT, 10, Font.BOLD);
		FOOTNOTE_FONT = new Font(TABLE_BASE_FONT, 6);

		// One Swedish locale drives both the number format and the decimal separator, so
		// quantities and amounts share the same separator.
		Locale locale = new Locale("sv", "SE");
		NUMBER_FORMAT = NumberFormat.getNumberInstance(locale);
		NUMBER_FORMAT.setGroupingUsed(true);
		NUMBER_FORMAT.setMinimumFractionDigits(2);
		NUMBER_FORMAT.setMaximumFractionDigits(2);

		DECIMAL_SEP = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();

		// The logo is copied into a byte array first because Image.getInstance is given raw bytes;
		// a missing resource fails class initialization.
		Image img = null;
		InputStream in = PdfReceiptGeneratorBean.class.getResourceAsStream(LOGO_LOCATION);
		if (in == null)
			throw new ExceptionInInitializerError("Image '" + LOGO_LOCATION + "' not found!");
		try {
			ByteArrayOutputStream imgData = new ByteArrayOutputStream();
			byte[] buf = new byte[2048];
			int read = 0;
			// Reads 2048-byte chunks until read returns -1 at end of stream.
			while ((read = in.read(buf)) != -1) {
				imgData.write(buf, 0, read);
			}
			in.close();
			img = Image.getInstance(imgData.toByteArray());
			IMAGE_LOGO = img;

			// scaleToFit keeps the aspect ratio, so the longer side becomes 16 mm ≈ 45.4 pt.
			IMAGE_LOGO.scaleToFit(16 * MM, 16 * MM);
		}
		catch (IOException ex) {
			throw new ExceptionInInitializerError(ex);
		}
		catch (BadElementException ex) {
			throw new ExceptionInInitializerError(ex);
		}
	}

	/**
	 * Generate a PDF receipt for a payment transaction.
	 */
	@Override
	public byte[] generate(PaymentTransaction paymentTransaction, long receiptId)
			throws PaymentServiceException {

		// The order matters: the page event is registered before open so onOpenDocument creates
		// the page-count template, and the margins are set before open so the first page uses
		// them.
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			Document doc = new Document();
			PdfWriter writer = PdfWriter.getInstance(doc, bout);
			writer.setPageEvent(new PdfPageEventHandler(paymentTransaction, receiptId, doc,
					this.configuration));
			// Top margin is 2 × 18 + 30 = 66 mm (≈ 187 pt) for the header and address block;
			// bottom is 18 + 65 = 83 mm (≈ 235 pt) for the footer.
			doc.setMargins(DOC_MARGIN_LEFT, DOC_MARGIN_RIGHT, DOC_MARGIN_TOP * 2 + 30 * MM,
					DOC_MARGIN_BOTTOM + 65 * MM);
			doc.open();

			// The payment info table comes first; the transaction table fills the footnotes list
			// as it adds rows, so addFootnotes can only run after it.
			addPaymentInfo(paymentTransaction, doc);

			List<Footnote> footnotes = new ArrayList<Footnote>();
			addTransactionInfo(paymentTransaction, doc, footnotes);

			// add list of footnotes after transaction details
			addFootnotes(doc, footnotes);

			// close fires onCloseDocument, which writes the total page count; the bytes are
			// complete only after this.
			doc.close();

			return bout.toByteArray();
		}
		catch (BadElementException ex) {
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PdfGenerationError, ex);
		}
		catch (DocumentException ex) {
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PdfGenerationError, ex);
		}
	}

	/**
	 * Groups the rows by order number in a TreeMap, so orders print in string order of their
	 * numbers (for example "10" before "9"), then appends each order and the totals to one shared
	 * table.
	 */
	private void addTransactionInfo(PaymentTransaction paymentTransaction, Document doc,
			List<Footnote> footnotes) throws DocumentException, PaymentServiceException {
		Map<String, List<PaymentTransactionRow>> orders = new TreeMap<String, List<PaymentTransactionRow>>();
		for (PaymentTransactionRow transactionRow : paymentTransaction.getPaymentTransactionRows()) {
			if (orders.containsKey(transactionRow.getOrderNo()))
				orders.get(transactionRow.getOrderNo()).add(transactionRow);
			else {
				List<PaymentTransactionRow> rows = new ArrayList<PaymentTransactionRow>();
				rows.add(transactionRow);
				orders.put(transactionRow.getOrderNo(), rows);
			}
		}

		// One parameter object carries the table, the groups, the footnotes and the running total
		// through every addTransactionOrder and addTransactionRow call.
		TransactionInfoParameters params = new TransactionInfoParameters();
		params.orders = orders;
		params.footnotes = footnotes;
		params.tab = createTransactionTable();

		Set<String> orderNos = orders.keySet();
		for (String orderNo : orderNos) {
			params.orderNo = orderNo;
			addTransactionOrder(params);
		}

		// check the consistency of the data
		if (paymentTransaction.getTotalAmountNoTax() != null
				&& params.totalAmountForOrders != paymentTransaction.getTotalAmountNoTax()) {
			LOGGER.warn("PaymentTransaction's totalAmountNoTax ("
					+ paymentTransaction.getTotalAmountNoTax()
					+ ") does not match the total amounts for its transaction rows ("
					+ params.totalAmountForOrders + ").");
		}

		// Totals go after every order, and the table is added to the document only once it is
		// complete.
		addTransactionTotals(paymentTransaction, params.tab);

		doc.add(params.tab);
	}

	/**
	 * Writes the order heading, then the rows sorted by row number, a blank spacer row and an
	 * order subtotal row; each subtotal row uses 1 + 2 + 1 cells to fill the four columns.
	 */
	private void addTransactionOrder(TransactionInfoParameters params) throws DocumentException {
		addTextToTable(
				params.tab,
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty8)
						+ params.orderNo);
		// completeRow pads the heading's single cell out to a full four-column row.
		params.tab.completeRow();

		Long totalAmountForOrder = 0L;
		List<PaymentTransactionRow> rows = params.orders.get(params.orderNo);
		// Sorts the grouped list in place, ascending by row number.
		Collections.sort(rows, new Comparator<PaymentTransactionRow>() {
			@Override
			public int compare(PaymentTransactionRow o1, PaymentTransactionRow o2) {
				return (int) (o1.getRowNo() - o2.getRowNo());
			}
		});
		for (PaymentTransactionRow transactionRow : rows) {
			params.transactionRow = transactionRow;
			addTransactionRow(params);
			// Rows with a null total price still print but add nothing to either the order
			// subtotal or the grand total.
			if (transactionRow.getTotalPrice() != null) {
				totalAmountForOrder += transactionRow.getTotalPrice();
				params.totalAmountForOrders += transactionRow.getTotalPrice();
			}
		}
		params.transactionRow = null;

		addTextToTable(params.tab, " ");
		params.tab.completeRow();

		addTextToTable(params.tab, "");
		addTextToTable(
				params.tab,
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty9)
						+ params.orderNo, Element.ALIGN_RIGHT, 2);

		addTextToTable(params.tab, convertToCurrencyUnits(totalAmountForOrder), Element.ALIGN_RIGHT);
	}

	/**
	 * Adds one table row for a transaction row (name, quantity, unit price, total) plus an
	 * optional no-VAT row and an optional free-text row.
	 */
	private void addTransactionRow(TransactionInfoParameters params) throws DocumentException {
		String text = params.transactionRow.getArticleName();
		// Names longer than 40 characters are cut to their first 40.
		if (text.length() > 40) // to avoid too long rows in PDF
			text = text.substring(0, 40);

		Paragraph par = new Paragraph();
		par.setFont(TABLE_FONT);
		par.setLeading(TABLE_FONT.getSize()); // to set line spacing
		par.add(new Phrase(text));
		// With a non-zero tax rate the footnote number is raised after the article name; with a
		// zero rate it goes on a separate no-VAT row below instead.
		if (params.transactionRow.getFootnoteText() != null
				&& params.transactionRow.getTaxRate() != 0) {
			Chunk chnk = new Chunk(Integer.toString(getFootnoteNumber(
					params.transactionRow.getFootnoteText(), (params.transactionRow.getTaxRate() == 0),
					params.footnotes)), FOOTNOTE_FONT);
			// Raises the footnote number by half the 10 pt table font, that is 5 pt.
			chnk.setTextRise(TABLE_FONT.getSize() / 2);
			par.add(chnk);
		}
		addTextToTable(params.tab, par);

		text = "";
		Long quantity = params.transactionRow.getQuantity();
		// A null quantity leaves the cell empty; with decimals present the row formats it itself
		// using the Swedish separator, otherwise the whole number is printed.
		if (quantity != null) {
			if (params.transactionRow.getQuantityDecimals() != null) {
				text = params.transactionRow.getQuantitySapStyle(DECIMAL_SEP);
			}
			else
				text = String.valueOf(params.transactionRow.getQuantity());
		}
		addTextToTable(params.tab, text, Element.ALIGN_RIGHT);
		addTextToTable(params.tab,
				convertToCurrencyUnits(params.transactionRow.getArticlePrice()), Element.ALIGN_RIGHT);
		addTextToTable(params.tab,
				convertToCurrencyUnits(params.transactionRow.getTotalPrice()), Element.ALIGN_RIGHT);
		// The no-VAT row is one cell padded to a full row; because getFootnoteNumber matches by
		// text, repeated footnote texts reuse the same number, e.g. 1.
		if (params.transactionRow.getFootnoteText() != null
				&& params.transactionRow.getTaxRate() == 0) {
			par = new Paragraph();
			par.setFont(TABLE_FONT);
			par.setLeading(TABLE_FONT.getSize()); // to set line spacing
			par.add(new Phrase(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptNoVat)));
			Chunk chnk = new Chunk(Integer.toString(getFootnoteNumber(
					params.transactionRow.getFootnoteText(), (params.transactionRow.getTaxRate() == 0),
					params.footnotes)), FOOTNOTE_FONT);
			chnk.setTextRise(TABLE_FONT.getSize() / 2);
			par.add(chnk);
			addTextToTable(params.tab, par);
			params.tab.completeRow();
		}

		// Free text gets its own row, padded to all four columns.
		if (params.transactionRow.getFreetext() != null) {
			addTextToTable(params.tab, params.transactionRow.getFreetext());
			params.tab.completeRow();
		}
	}

	/**
	 * Adds three summary rows, each an empty cell, a label spanning two columns and a
	 * right-aligned amount: net total, tax, and bold grand total with the currency code after its
	 * label.
	 */
	private void addTransactionTotals(PaymentTransaction paymentTransaction, PdfPTable tab) {
		addTextToTable(tab, "");
		addTextToTable(
				tab,
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty10),
				Element.ALIGN_RIGHT, 2);
		addTextToTable(tab, convertToCurrencyUnits(paymentTransaction.getTotalAmountNoTax()),
				Element.ALIGN_RIGHT);

		addTextToTable(tab, "");
		Paragraph par = new Paragraph();
		par.setFont(TABLE_FONT);
		par.setLeading(TABLE_FONT.getSize()); // to set line spacing
		par.setAlignment(Element.ALIGN_RIGHT);
		par.add(new Phrase(
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty11)));
		// The raised asterisk ties the tax label to the asterisked note in the footer.
		Chunk chnk = new Chunk("*");
		chnk.setTextRise(3);
		par.add(chnk);
		addTextToTable(tab, par, Element.ALIGN_RIGHT);
		addTextToTable(tab, convertToCurrencyUnits(paymentTransaction.getTotalTax()),
				Element.ALIGN_RIGHT);

		addTextToTable(tab, "");
		addTextToTable(
				tab,
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty12)
						+ paymentTransaction.getCurrency(), Element.ALIGN_RIGHT,
				TABLE_FONT_BOLD, 2);
		addTextToTable(tab, convertToCurrencyUnits(paymentTransaction.getTotalAmount()),
				Element.ALIGN_RIGHT);
	}

	/**
	 * Column widths 51:7:24:18 add up to 100, so they read as percentages of the full page width:
	 * name, quantity, unit price, total.
	 */
	private PdfPTable createTransactionTable() {
		PdfPTable tab = new PdfPTable(new float[] {51, 7, 24, 18 });
		tab.setWidthPercentage(100f);
		// The header row is marked as a header, so it repeats at the top of the table on each page
		// it continues onto.
		tab.setHeaderRows(1);
		// The borderless default cell is what createCell copies, so only cells that enable a side
		// explicitly get a border.
		tab.getDefaultCell().setBorder(0);

		PdfPCell cell;
		Paragraph par;

		cell = createCell(tab);
		par = getText(this.configuration
				.getCachedValue(ConfigurationCommon.Key.ReceiptProperty4), TABLE_FONT_BOLD);
		// Double leading (20 pt) makes the header row taller than the 10 pt body rows.
		par.setLeading(TABLE_FONT.getSize() * 2);
		cell.addElement(par);
		cell.setBorderColor(BLUE);
		cell.enableBorderSide(Rectangle.TOP);
		tab.addCell(cell);

		cell = createCell(tab);
		par = getText(
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty5),
				TABLE_FONT_BOLD, Element.ALIGN_RIGHT);
		par.setLeading(TABLE_FONT.getSize() * 2);
		cell.addElement(par);
		cell.setBorderColor(BLUE);
		cell.enableBorderSide(Rectangle.TOP);
		tab.addCell(cell);

		cell = createCell(tab);
		par = getText(
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty6),
				TABLE_FONT_BOLD, Element.ALIGN_RIGHT);
		par.setLeading(TABLE_FONT.getSize() * 2);
		cell.addElement(par);
		cell.setBorderColor(BLUE);
		cell.enableBorderSide(Rectangle.TOP);
		tab.addCell(cell);

		cell = createCell(tab);
		par = getText(
				this.configuration.getCachedValue(ConfigurationCommon.Key.ReceiptProperty7),
				TABLE_FONT_BOLD, Element.ALIGN_RIGHT);
		par.setLeading(TABLE_FONT.getSize() * 2);
		cell.addElement(par);
		cell.setBorderColor(BLUE);
		cell.enableBorderSide(Rectangle.TOP);
		tab.addCell(cell);

		return tab;
	}

	/**
	 * Numbers footnotes from 1 in list order, which matches the index + 1 numbering returned by
	 * getFootnoteNumber; each text comes from Footnote.toString.
	 */
	private void addFootnotes(Document doc, List<Footnote> footnotes) throws DocumentException {
		int i = 1;
		for (Footnote footnote : footnotes) {
			Paragraph par = getText(i++ + ". " + footnote);
			par.setLeading(DEFAULT_FONT.getSize()); // to set line spacing
			doc.add(par);
		}
	}

	/**
	 * Builds a two-column, borderless table: transaction id and date, then payment-method rows
	 * that differ for card and bank payments, then an empty spacer row.
	 */
	private void addPaymentInfo(PaymentTransaction paymentTransaction, Document doc)
			throws DocumentException {
		PdfPTable tab = new PdfPTable(2);
		tab.setWidthPercentage(100f);
		tab.setSpacingBefore(8f * MM);
		tab.getDefaultCell().setBorder(0);

		Paragraph par;
		PdfPCell cell;

		par = new Paragraph();
		par.add(new Phrase(this.configuration
				.getCachedValue(ConfigurationCommon.Key.ReceiptProperty2), TABLE_FONT_BOLD));
		par.add(new Phrase(paymentTransaction.getPaymentTransactionId().toString(), TABLE_FONT));
		cell = createCell(tab);
		cell.setBorderColor(BLUE);
		cell.enableBorderSide(Rectangle.TOP);
		cell.addElement(par);
		tab.addCell(cell);

		par = new Paragraph();
		par.add(new Phrase(this.configuration
				.getCachedValue(ConfigurationCommon.Key.ReceiptProperty29), TABLE_FONT_BOLD));
		// Uses the latest change to state 30, falls back to state 40, and leaves the date empty if
		// neither is found.
		Timestamp transactionDate = paymentTransaction.findLatestStateChange(30L);
		if (transactionDate == null)
			transactionDate = paymentTransaction.findLatestStateChange(40L);
		// A new SimpleDateFormat per call, so no formatter instance is shared between threads.
		DateFormat df = new SimpleDateFormat(TRANSACTION_DATE_FORMAT_PATTERN);
		par.add(new Phrase((transactionDate == null) ? "" : df.format(transactionDate), TABLE_FONT));
		cell = createCell(tab);
		cell.setBorderColor(BLUE);
		cell.enableBorderSide(Rectangle.TOP);
		cell.addElement(par);
		tab.addCell(cell);

		par = new Paragraph();
		par.add(new Phrase(this.configuration
				.getCachedValue(ConfigurationCommon.Key.ReceiptProperty14), TABLE_FONT_BOLD));
		// A non-null card name alone selects the card layout; otherwise the bank layout is used.
		boolean isCreditCardPayment = (paymentTransaction.getCardName() != null);
		if (isCreditCardPayment) {
			par.add(new Phrase(paymentTransaction.getCardName(), TABLE_FONT));
			par.add(new Phrase(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty16), TABLE_FONT));
			String cardNo = paymentTransaction.getCardNo();
			// Only the last four characters are shown, e.g. "123456" becomes "3456"; values of
			// four characters or fewer are shown whole.
			if ((cardNo != null) && (cardNo.length() > 4))
				cardNo = cardNo.substring(cardNo.length() - 4);
			par.add(new Phrase(cardNo, TABLE_FONT));
			// The card branch adds four cells (two full rows); the bank branch below adds two, so
			// both keep the two-column rows complete.
			tab.addCell(par);

			par = new Paragraph();
			par.add(new Phrase(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty18), TABLE_FONT_BOLD));
			par.add(new Phrase(paymentTransaction.getCardExpiryDate(), TABLE_FONT));
			tab.addCell(par);

			tab.addCell(getText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty19)));

			par = new Paragraph();
			par.add(new Phrase(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty20), TABLE_FONT_BOLD));
			par.add(new Phrase(paymentTransaction.getCardAuthCode(), TABLE_FONT));
			par.setLeading(TABLE_FONT.getSize()); // to set line spacing
			cell = createCell(tab);
			cell.addElement(par);
			tab.addCell(cell);
		}
		else {
			par.add(new Phrase(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty15), TABLE_FONT));
			par.add(new Phrase(getBankNameForDisplay(paymentTransaction.getBankName()), TABLE_FONT));
			tab.addCell(par);

			par = new Paragraph();
			par.add(new Phrase("", TABLE_FONT)); // empty cell
			tab.addCell(par);
		}

		// to achieve multiline (empty line) in topmost cells
		par = new Paragraph(" ");
		par.setLeading(10);
		cell = createCell(tab);
		cell.addElement(par);
		tab.addCell(cell);
		cell = createCell(tab);
		cell.addElement(par);
		tab.addCell(cell);

		doc.add(tab);
	}

	/**
	 * Returns a user friendly bank name to be presented on receipts.
	 * 
	 * @param bankName Bank name as delivered from service provider.
	 * @return User friendly bank name if present, otherwise the specified bank name.
	 */
	private String getBankNameForDisplay(String bankName) {
		// Double-checked lazy load: the unlocked size test skips the lock once the map is filled,
		// and the second test under the lock stops two threads from loading it twice.
		if (BANK_DISPLAY_NAMES.size() == 0) { // empty == not initialized
			synchronized (BANK_DISPLAY_NAMES) {
				if (BANK_DISPLAY_NAMES.size() == 0) { // test again with lock held
					String bankDisplayNamesConfigValue = this.configuration
							.getLiveValue(ConfigurationCommon.Key.BankDisplayName);
					// The expected format is "name:display;name:display"; for "A:B:C" only A maps
					// to B, and entries without a colon are logged and skipped. An empty value
					// leaves the map empty, so it is read again on the next call.
					if (bankDisplayNamesConfigValue != null && bankDisplayNamesConfigValue.length() > 0) {
						String[] bankDisplayNames = bankDisplayNamesConfigValue.split("[;]");
						for (String bankDisplayNameMap : bankDisplayNames) {
							String[] bankDisplayName = bankDisplayNameMap.split("[:]");
							if (bankDisplayName.length >= 2) {
								BANK_DISPLAY_NAMES.put(bankDisplayName[0], bankDisplayName[1]);
							}
							else {
								LOGGER.warn("Invalid format for "
										+ ConfigurationCommon.Key.BankDisplayName.getKey()
										+ " configuration value: " + bankDisplayNameMap);
							}
						}
					}
				}
			}
		}

		// Lookups lock too because HashMap is not thread-safe; an unmapped name is returned
		// unchanged.
		synchronized (BANK_DISPLAY_NAMES) {
			if (BANK_DISPLAY_NAMES.containsKey(bankName)) {
				return BANK_DISPLAY_NAMES.get(bankName);
			}
			else {
				return bankName;
			}
		}
	}

	/**
	 * Returns the 1-based number of an existing footnote with the same text, or appends a new one
	 * and returns the new list size; the no-VAT flag of the first occurrence is the one kept.
	 */
	private int getFootnoteNumber(String footnoteText, boolean isNoVat,
			List<Footnote> footnotes) {
		for (int i = 0; i < footnotes.size(); i++) {
			if (footnotes.get(i).getText().equals(footnoteText))
				return (i + 1); // footnotes are matched on their text only
		}

		footnotes.add(new Footnote(footnoteText, isNoVat, this.configuration));
		return footnotes.size();
	}

	/**
	 * Amounts are in hundredths: 123456 becomes 1234.56 and prints with the Swedish grouping
	 * separator and a decimal comma as "1 234,56"; null prints as an empty string.
	 */
	private String convertToCurrencyUnits(Long amount) {
		String result = "";
		if (amount != null) {
			synchronized (NUMBER_FORMAT) {
				result = NUMBER_FORMAT.format((amount / 100D));
			}
		}
		return result;
	}

	/**
	 * These overloads fill in defaults (left alignment, TABLE_FONT, colspan 1) and all end in the
	 * Element version, which adds one cell.
	 */
	private static void addTextToTable(PdfPTable table, String text) {
		addTextToTable(table, text, Element.ALIGN_LEFT);
	}

	private static void addTextToTable(PdfPTable table, String text, int alignment) {
		addTextToTable(table, text, alignment, TABLE_FONT);
	}

	private static void addTextToTable(PdfPTable table, String text, int alignment, int colspan) {
		addTextToTable(table, text, alignment, TABLE_FONT, colspan);
	}

	private static void addTextToTable(PdfPTable table, String text, int alignment, Font font) {
		addTextToTable(table, text, alignment, font, 1);
	}

	private static void addTextToTable(PdfPTable table, String text, int alignment, Font font,
			int colspan) {
		Paragraph par = getText(text, font, alignment);
		// Leading is always the table font size, also for the bold font, so rows keep the same
		// spacing.
		par.setLeading(TABLE_FONT.getSize()); // to set line spacing
		addTextToTable(table, par, colspan);
	}

	private static PdfPCell addTextToTable(PdfPTable table, Element element) {
		return addTextToTable(table, element, 1);
	}

	/**
	 * Each cell copies the table's default cell, so it inherits the border 0 setting before the
	 * content and colspan are set.
	 */
	private static PdfPCell addTextToTable(PdfPTable table, Element element, int colspan) {
		PdfPCell cell = createCell(table);
		cell.addElement(element);
		cell.setColspan(colspan);

		table.addCell(cell);
		return cell;
	}

	/**
	 * Copying the default cell is how per-table settings such as the border 0 carry over to cells
	 * built here.
	 */
	private static PdfPCell createCell(PdfPTable table) {
		return new PdfPCell(table.getDefaultCell());
	}

	private static Paragraph getText(String text) {
		return getText(text, DEFAULT_FONT);
	}

	private static Paragraph getText(String text, Font font) {
		return new Paragraph(text, font);
	}

	private static Paragraph getText(String text, Font font, int alignment) {
		Paragraph paragraph = new Paragraph(text, font);
		paragraph.setAlignment(alignment);
		return paragraph;
	}

	/**
	 * Paragraph in the 10 pt table font with default alignment.
	 */
	private static Paragraph getTabText(String text) {
		return getText(text, TABLE_FONT);
	}

	/**
	 * Mutable state shared across calls: orderNo and transactionRow are set before each helper
	 * call, and totalAmountForOrders starts at 0 and accumulates over all orders.
	 */
	private static class TransactionInfoParameters {
		public PdfPTable tab;
		public Map<String, List<PaymentTransactionRow>> orders;
		public PaymentTransactionRow transactionRow;
		public String orderNo;
		public List<Footnote> footnotes;
		public long totalAmountForOrders;
	}

	/**
	 * A footnote's identity is its text; toString gives the line that is printed under the table.
	 */
	private static class Footnote {
		private String text;
		private boolean isNoVat;
		private ConfigurationLocal configuration;

		public Footnote(String text, boolean isNoVat, ConfigurationLocal configuration) {
			this.text = text;
			this.isNoVat = isNoVat;
			this.configuration = configuration;
		}

		public String getText() {
			return text;
		}

		@Override
		public String toString() {
			// No-VAT footnotes use their text as a key for a language-specific configuration
			// value, with a visible placeholder line if none is found; other footnotes print their
			// text as is.
			if (this.isNoVat)
				return this.configuration.getLiveValueForLanguage(
						ConfigurationCommon.Key.ReceiptNoVatOptBase, text,
						"#### footnote text not found (" + text + ") #####");
			else
				return text;
		}
	}

	/**
	 * Created fresh for each generate call, so the header height, address table and page-count
	 * template belong to one document only.
	 */
	private static class PdfPageEventHandler extends PdfPageEventHelper {

		private PaymentTransaction paymentTransaction;
		private ConfigurationLocal configuration;
		private long receiptId;
		private Document pdfDoc;
		private float headerHeight;
		private PdfPTable customerAddressInfoTable;
		private PdfTemplate totalPageCount;
		private float pageCountXPos;
		private float pageCountYPos;

		public PdfPageEventHandler(PaymentTransaction paymentTransaction, long receiptId,
				Document pdfDoc, ConfigurationLocal configuration) {

			this.paymentTransaction = paymentTransaction;
			this.receiptId = receiptId;
			this.pdfDoc = pdfDoc;
			this.configuration = configuration;
		}

		/**
		 * Built once on the first page and reused on later pages; the block is 85 mm (≈ 241 pt)
		 * wide. A null zip or city becomes empty text, and the attention line appears only when
		 * set.
		 */
		private void createCustomerAddressInfoTable() {
			Paragraph par = new Paragraph();
			par.setFont(DEFAULT_FONT);
			par.setLeading(12f); // to set line spacing
			par.add(new Phrase(paymentTransaction.getCustomerName()));
			par.add(Chunk.NEWLINE);

			if (paymentTransaction.getCustomerAtt() != null) {
				par.add(new Phrase(this.configuration
						.getCachedValue(ConfigurationCommon.Key.ReceiptProperty37)
						+ paymentTransaction.getCustomerAtt()));
				par.add(Chunk.NEWLINE);
			}
			par.add(new Phrase(paymentTransaction.getCustomerAddress()));
			par.add(Chunk.NEWLINE);
			par.add(new Phrase(
					((paymentTransaction.getCustomerZip() != null) ? paymentTransaction
							.getCustomerZip() : "")
							+ " "
							+ ((paymentTransaction.getCustomerCity() != null) ? paymentTransaction
									.getCustomerCity() : "")));

			this.customerAddressInfoTable = new PdfPTable(1);
			PdfPCell cell = new PdfPCell();
			cell.setBorder(Rectangle.NO_BORDER);
			cell.addElement(par);
			this.customerAddressInfoTable.addCell(cell);
			this.customerAddressInfoTable.setTotalWidth(85F * MM);
		}

		public void onOpenDocument(PdfWriter writer, Document doc) {
			// One template per document holds the total page count; its bounding box reaches 20
			// units below and left of the origin so text drawn at 0,0 is not cut off.
			this.totalPageCount = writer.getDirectContent().createTemplate(100, 100);
			this.totalPageCount.setBoundingBox(new Rectangle(-20, -20, 100, 100));
		}

		/**
		 * Runs at the end of each page; DocumentException is wrapped in an unchecked exception
		 * because this callback cannot throw checked ones.
		 */
		public void onEndPage(PdfWriter writer, Document doc) {
			PdfContentByte cb = writer.getDirectContent();

			addDocumentHeader(doc, cb);

			try {
				addDocumentFooter(this.paymentTransaction, doc, writer);
			}
			catch (DocumentException ex) {
				LOGGER.error(ex);
				throw new UndeclaredThrowableException(ex);
			}
		}

		/**
		 * Draws the title, receipt id and logo table at the top margin, then the address block 8
		 * mm below it and the page number 12 pt below it; headerHeight is measured first because
		 * both positions depend on it.
		 */
		private void addDocumentHeader(Document doc, PdfContentByte cb) {
			PdfPTable table = new PdfPTable(2);
			PdfPCell cell = new PdfPCell();
			cell.setBorder(Rectangle.NO_BORDER);

			cell.addElement(new Paragraph(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty1), new Font(
					DEFAULT_BASE_FONT, 18)));
			cell.addElement(new Paragraph(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty36)
					+ this.receiptId, new Font(DEFAULT_BASE_FONT, 12)));
			table.addCell(cell);

			cell = new PdfPCell(IMAGE_LOGO);
			cell.setBorder(Rectangle.NO_BORDER);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell);

			// With the default A4 page (≈ 595 pt wide) and the 66 mm + 51 pt side margins set in
			// generate, the table width is page width minus left and right margins.
			table.setTotalWidth(pdfDoc.getPageSize().getWidth()
					- (pdfDoc.leftMargin() + pdfDoc.rightMargin()));

			this.headerHeight = table.getTotalHeight();
			table.writeSelectedRows(0, -1, pdfDoc.left(), (pdfDoc.getPageSize().getHeight()
					- DOC_MARGIN_TOP), cb);

			if (this.customerAddressInfoTable == null)
				createCustomerAddressInfoTable();
			// The right edge of the address block sits 2 mm inside the right margin.
			this.customerAddressInfoTable.writeSelectedRows(0, -1, pdfDoc.right()
					- (this.customerAddressInfoTable.getTotalWidth() + 2 * MM), (pdfDoc.getPageSize()
					.getHeight() - (DOC_MARGIN_TOP + this.headerHeight + 8F * MM)), cb);

			// Write page number in PDF receipt

			this.pageCountXPos = this.pdfDoc.left() + 2;
			this.pageCountYPos = pdfDoc.getPageSize().getHeight()
					- (DOC_MARGIN_TOP + this.headerHeight + 12);
			// "{X}" becomes the current page number; the total comes from the template placed
			// right after the measured text width.
			String text = this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty38).replace("{X}",
							String.valueOf(doc.getPageNumber()));
			// Width of the text at 10 pt, used to place the template directly after it.
			float textWidth = DEFAULT_BASE_FONT.getWidthPoint(text, 10);
			cb.saveState();
			cb.beginText();
			cb.setFontAndSize(DEFAULT_BASE_FONT, 10);
			cb.setTextMatrix(this.pageCountXPos, this.pageCountYPos);
			cb.showText(text);
			cb.endText();
			cb.addTemplate(this.totalPageCount, this.pageCountXPos + textWidth, this.pageCountYPos);
			cb.restoreState();
		}

		/**
		 * Builds the full-width footer table: configured texts, the company line, the seller name
		 * and the asterisked tax note, the seller's registration details in a nested table, and
		 * the transfer text.
		 */
		private void addDocumentFooter(PaymentTransaction paymentTransaction, Document doc,
				PdfWriter writer) throws DocumentException {
			PdfPTable tab = new PdfPTable(new float[] { 40F, 60F });
			tab.setSpacingBefore(10f);
			tab.setWidthPercentage(100f);
			tab.getDefaultCell().setBorder(0);

			PdfPCell cell;
			Paragraph par;

			cell = createCell(tab);
			cell.setColspan(2);
			par = getText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty30));
			par.setLeading(8);
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			cell.setColspan(2);
			par = getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty27));
			par.setLeading(8); // to set line spacing
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			cell.setColspan(2);
			par = getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty31));
			par.setLeading(8); // to set line spacing
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			cell.setColspan(2);
			par = getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty26));
			par.setLeading(8); // to set line spacing
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			cell.setColspan(2);
			par = getText(
					this.configuration
							.getCachedValue(ConfigurationCommon.Key.ReceiptProperty3),
					new Font(DEFAULT_BASE_FONT, 15, Font.BOLD, BLUE));
			par.setLeading(20);
			cell.addElement(par);
			tab.addCell(cell);

			// To achieve colspan with new line between company name and body
			cell = createCell(tab);
			cell.setColspan(2);
			par = getTabText(" ");
			par.setLeading(6);
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			cell.setBorderColor(BLUE);
			cell.enableBorderSide(Rectangle.TOP);
			par = getTabText(paymentTransaction.getSellerName());
			par.setIndentationLeft(1);
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			cell.setBorderColor(BLUE);
			cell.enableBorderSide(Rectangle.TOP);
			par = getTabText("");
			Chunk chnk = new Chunk("*");
			chnk.setTextRise(3);
			par.add(chnk);
			par.add(new Phrase(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty28)));
			cell.addElement(par);
			tab.addCell(cell);

			cell = createCell(tab);
			par = getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty32));
			par.setLeading(8); // to set line spacing
			par.setIndentationLeft(1);
			cell.addElement(par);
			tab.addCell(cell);

			// Empty right cell next to the left-hand text cell, completing that two-column row.
			tab.addCell(getTabText(" "));

			// Nested two-column table of labels and the seller's organisation number, VAT number
			// and board site, with a closing line spanning both columns; it fills one cell of the
			// footer table.
			PdfPTable subTab = new PdfPTable(2);
			subTab.getDefaultCell().setBorder(0);
			subTab.addCell(getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty22)));
			subTab.addCell(getTabText(paymentTransaction.getSellerOrgNo()));

			subTab.addCell(getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty23)));
			subTab.addCell(getTabText(paymentTransaction.getSellerVatNo()));

			subTab.addCell(getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty24)));
			subTab.addCell(getTabText(paymentTransaction.getSellerBoardSite()));

			cell = createCell(subTab);
			cell.setColspan(2);
			par = getTabText(this.configuration
					.getCachedValue(ConfigurationCommon.Key.ReceiptProperty25));
			par.setLeading(8); // to set line spacing
			cell.addElement(par);
			subTab.addCell(cell);
			tab.addCell(subTab);

			// Transfer text
			cell = createCell(tab);
			par = getTabText(paymentTransaction.getTransferText());
			par.setLeading(PdfReceiptGeneratorBean.TABLE_FONT.getSize()); // to set line spacing
			cell.addElement(par);
			tab.addCell(cell);

			PdfContentByte cb = writer.getDirectContent();
			tab.setTotalWidth(doc.getPageSize().getWidth()
					- (doc.leftMargin() + doc.rightMargin()));
			// writeSelectedRows takes the top edge, so top = bottom margin + table height puts the
			// footer's bottom on the 18 mm line; a footer taller than the 65 mm reserve reaches
			// into the body area.
			tab.writeSelectedRows(0, -1, doc.left(), (DOC_MARGIN_BOTTOM + tab.getTotalHeight()), cb);
		}

		/**
		 * At close the writer's page number is one past the last page, so a three-page receipt
		 * shows 4 - 1 = 3 on every page.
		 */
		public void onCloseDocument(PdfWriter writer, Document doc) {
			this.totalPageCount.beginText();
			this.totalPageCount.setFontAndSize(DEFAULT_BASE_FONT, 10);
			this.totalPageCount.setTextMatrix(0, 0);
			this.totalPageCount.showText(String.valueOf(writer.getPageNumber() - 1));
			this.totalPageCount.endText();
		}
	}
}
