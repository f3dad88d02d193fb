/*
 * Persists one pair of strings, an input text and its reversal, as a row of REVERSE_LOG. Both text
 * columns are set once through the public constructor and are only read after that. The id stays
 * null until the persistence provider assigns it on persist.
 */
package se.brarafen.cisp.VersionTestCompB.api;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * One reversal made by ExampleEJB: the text given and its reversal.
 */
@Entity
@Table(name = "REVERSE_LOG")
public class ReverseLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With allocationSize 1 the provider asks the sequence for every new id rather than reserving
     * a block of ids in memory.
     */
    @Id
    @Column(name = "REVERSE_LOG_ID")
    @GeneratedValue(generator = "ReverseLogSeq", strategy = GenerationType.SEQUENCE)
    @SequenceGenerator(name = "ReverseLogSeq", sequenceName = "REVERSE_LOG_SEQ", allocationSize = 1)
    private Long id;

    @Column(name = "INPUT_TEXT", length = 4000)
    private String input;

    @Column(name = "REVERSED_TEXT", length = 4000)
    private String reversed;

    /**
     * Protected, so code outside the package can build a row only with both texts given.
     */
    protected ReverseLog() {
        // For JPA
    }

    public ReverseLog(String input, String reversed) {
        this.input = input;
        this.reversed = reversed;
    }

    public Long getId() {
        return id;
    }

    public String getInput() {
        return input;
    }

    public String getReversed() {
        return reversed;
    }
}
