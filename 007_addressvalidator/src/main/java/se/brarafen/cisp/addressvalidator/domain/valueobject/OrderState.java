/*
 * Holds one order state, UNDEFINED, which pairs id 3 with code 300, read through id() and code().
 */
package se.brarafen.cisp.addressvalidator.domain.valueobject;

public enum OrderState
{
	UNDEFINED(new Long(3), new Long(300));

	private final Long id;
	private final Long code;

	OrderState(Long id, Long code)
	{
		this.id = id;
		this.code = code;
	}

	public Long id()
	{
		return id;
	}

	public Long code()
	{
		return code;
	}

}
