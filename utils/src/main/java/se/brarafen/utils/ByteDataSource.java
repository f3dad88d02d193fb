package se.brarafen.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import javax.activation.DataSource;

/**
 * A mail attachment held in memory.
 */
public class ByteDataSource implements DataSource, Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] data;
    private String contentType = "application/octet-stream";
    private String name;

    public ByteDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(data);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        throw new IOException("A ByteDataSource is read only.");
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
