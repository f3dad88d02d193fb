/*
 * JPA entity with property access: the mapping annotations sit on the getters, so the provider
 * reads and writes the private fields only through those accessors. Each instance becomes one row
 * of function_call_log, and nothing is computed here beyond what the setters are given.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * One row per call to an outside system (the PSP's admin service): which endpoint and function,
 * when, how long it took and, for a failed call, the class of the fault.
 */
@Entity
@Table(name = "function_call_log")
public class FunctionCallLog {

    /**
     * With allocationSize 1, each insert takes the next value from FUNCTION_CALL_LOG_SEQ itself,
     * so ids follow the database sequence with no range held in memory.
     */
    @Id
    @GeneratedValue(generator = "FunctionCallLogSeq")
    @SequenceGenerator(name = "FunctionCallLogSeq", sequenceName = "FUNCTION_CALL_LOG_SEQ", allocationSize = 1)
    @Column(name = "function_call_log_id", nullable = false)
    public Long getFunctionCallLogId() {
        return functionCallLogId;
    }

    public void setFunctionCallLogId(Long functionCallLogId) {
        this.functionCallLogId = functionCallLogId;
    }

    @Column(name = "endpoint_description", length = 512)
    public String getEndpointDescription() {
        return endpointDescription;
    }

    public void setEndpointDescription(String endpointDescription) {
        this.endpointDescription = endpointDescription;
    }

    @Column(name = "function_name", length = 128)
    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * Not nullable: the timestamp must be set before the row is persisted.
     */
    @Column(name = "time_stamp", nullable = false)
    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Primitive long, so the column gets 0 when no duration was set and is never null.
     */
    @Column(name = "duration_ms")
    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    @Column(name = "failure_description", length = 512)
    public String getFailureDescription() {
        return failureDescription;
    }

    public void setFailureDescription(String failureDescription) {
        this.failureDescription = failureDescription;
    }

    private Long functionCallLogId;
    private String endpointDescription;
    private String functionName;
    private Timestamp timestamp;
    private long durationMs;
    private String failureDescription;
}
