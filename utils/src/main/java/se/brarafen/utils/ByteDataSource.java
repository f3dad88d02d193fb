package se.brarafen.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * A DataSource over bytes held in memory, e.g. a decoded mail attachment.
 */
public class ByteDataSource implements DataSource {

    private final byte[] bytes;
    private String contentType = "application/octet-stream";
    private String name;

    public ByteDataSource(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        throw new IOException("A ByteDataSource is read only.");
    }
}
