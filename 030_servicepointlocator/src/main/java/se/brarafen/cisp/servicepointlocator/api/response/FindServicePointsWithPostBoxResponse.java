/*
 * Response type the manager and endpoint pass back: a list of PostBox entries serialised by field
 * access under the XML type name FindServicePointsWithPostBoxResponse.
 */
package se.brarafen.cisp.servicepointlocator.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.servicepointlocator.domain.PostBox;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindServicePointsWithPostBoxResponse")
public class FindServicePointsWithPostBoxResponse extends Response {

	/**
	 * Null until set; setPostBoxes keeps the caller's list reference rather than a copy.
	 */
	List<PostBox> postBoxes;

	public List<PostBox> getPostBoxes() {
		return postBoxes;
	}

	public void setPostBoxes(List<PostBox> postBoxes) {
		this.postBoxes = postBoxes;
	}

}
