/*
 * Response holding a list of PostBox entries, bound to XML by field access under the type name
 * FindServicePointsWithPostBoxResponse.
 */
package se.brarafen.cisp.servicepointlocator.api.reponse;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.servicepointlocator.domain.PostBox;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindServicePointsWithPostBoxResponse")
public class FindServicePointsWithPostBoxResponse extends Response {

	/**
	 * Left null until setPostBoxes is called, and the setter stores the given list reference
	 * itself, so later changes to that list show in the response.
	 */
	List<PostBox> postBoxes;

	public List<PostBox> getPostBoxes() {
		return postBoxes;
	}

	public void setPostBoxes(List<PostBox> postBoxes) {
		this.postBoxes = postBoxes;
	}

}
