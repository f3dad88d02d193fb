/*
 * Four fixed field keys; ordinal follows declaration order, SERVICECODE first.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

public enum MappingField {
    SERVICECODE,
    COUNTRY,
    PREPAID,
    VALUE;

}
