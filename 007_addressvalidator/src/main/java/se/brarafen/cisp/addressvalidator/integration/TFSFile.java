/*
 * Builds an upload payload. The constructor keeps the given bytes in data and stores a new array
 * in rawData, made of a semicolon-separated text header followed by the same bytes; TFSServiceBean
 * sends that array.
 */
package se.brarafen.cisp.addressvalidator.integration;

public class TFSFile {

	protected String sender;
	protected String receiver;
	protected String messageType;
	protected byte[] rawData;
	protected byte[] data;

	public TFSFile(String sender, String receiver, String messageType, byte[] fileData) {
		this.rawData = fileData;
		addHeader(sender, receiver, messageType);
	}

	public String getSender() {
		return sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getMessageType() {
		return messageType;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getRawData() {
		return rawData;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}

	/**
	 * Each call sets data to the current rawData and prepends a new header, so a second call
	 * stacks two headers. Example: sender S, receiver R and type T give the 25-byte header
	 * HEADER3;;S;;;R;;T;;;;;END, and a 100-byte payload then yields 125 bytes, with no separator
	 * after END.
	 */
	public byte[] addHeader(String sender, String receiver, String messageType) {
		data = rawData;

		this.sender = sender;
		this.receiver = receiver;
		this.messageType = messageType;
		String headerStr = "HEADER3;;" + sender + ";;;" + receiver + ";;" + messageType + ";;;;;END";
		byte[] header = headerStr.getBytes();

		byte[] target = new byte[ data.length + header.length ];

		System.arraycopy(header, 0, target, 0, header.length);
		System.arraycopy(data, 0, target, header.length, data.length);

		rawData = target;

		return target;
	}
}
