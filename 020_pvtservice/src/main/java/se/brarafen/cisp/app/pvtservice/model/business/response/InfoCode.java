/*
 * Defines a fixed set of six info codes, each a plain constant without data.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;

/**
 * 
 * Info codes.
 * 
 * 
 */

public enum InfoCode implements Serializable {
	INFO_WEIGHT, INFO_SIZE, INFO_ZIP, INFO_UNKNOWN, INFO_BULKY, INFO_VOLUME;
}
