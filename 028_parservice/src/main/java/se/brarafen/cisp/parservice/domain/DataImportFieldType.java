/*
 * Field codes whose values the import bean copies into WorkPlace properties.
 */
package se.brarafen.cisp.parservice.domain;

public enum DataImportFieldType {
	Namn, Huvudkontor, BesokGatuadress, BesokPostnr, Besokort
}
