/*
 * Holds the result of one attachment request, and each constructor sets exactly one of three
 * outcomes: success with bytes, failure with an integer status, or failure with a message. Callers
 * check isOk first, then read the bytes or whichever failure detail that constructor filled.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.model.business.response;

import java.io.Serializable;

public class GetItemNotesPDFResponse implements Serializable {

    private byte[] attachmentBytes;
    private boolean ok;
    private String errorMessage;
    /**
     * Boxed so it can be null: 0 on success, the given code on status failure, null on message
     * failure.
     */
    private Integer statusFromPabloFraktHandlingsService;

    public GetItemNotesPDFResponse(final byte[] attachmentBytesIn) {
        this.attachmentBytes = attachmentBytesIn;
        this.ok = true;
        this.statusFromPabloFraktHandlingsService = 0;
        this.errorMessage = null;
    }

    /**
     * Here errorMessage stays null, so callers must read the status to learn why.
     */
    public GetItemNotesPDFResponse(final int statusFromPabloFraktHandlingsServiceIn) {
        this.attachmentBytes = null;
        this.ok = false;
        this.errorMessage = null;
        this.statusFromPabloFraktHandlingsService = statusFromPabloFraktHandlingsServiceIn;
    }

    public GetItemNotesPDFResponse(final String errorMessageIn) {
        this.attachmentBytes = null;
        this.ok = false;
        this.statusFromPabloFraktHandlingsService = null;
        this.errorMessage = errorMessageIn;
    }

    /**
     * Returns the stored array itself; null whenever ok is false.
     */
    public byte[] getAttachmentBytes() {
        return this.attachmentBytes;
    }

    public boolean isOk() {
        return this.ok;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public Integer getStatusFromPabloFraktHandlingsService() {
        return this.statusFromPabloFraktHandlingsService;
    }

}
