/*
 * Three file kinds, each tied to a fixed numeric id (1, 2, 3) returned by id().
 */
package se.brarafen.cisp.addressvalidator.domain.valueobject;

public enum FileType {

	ORDERFILE(new Long(1)), VALIDATED_ADDRESSFILE(new Long(2)), CUSTOMER_ADDRESSFILE(new Long(3));

	private final Long id;

	FileType(Long id) {
		this.id = id;

	}

	public Long id() {
		return id;
	}

}
