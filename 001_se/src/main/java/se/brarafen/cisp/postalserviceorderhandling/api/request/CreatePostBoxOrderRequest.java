/*
 * Mutable holder that carries one PostBox entity as the payload of a post box order request; the
 * field starts null.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.request;

import se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostBox;

public class CreatePostBoxOrderRequest {

	PostBox postBox;
	
	public CreatePostBoxOrderRequest() {
	}

	public PostBox getPostBox() {
		return postBox;
	}

	public void setPostBox(PostBox postBox) {
		this.postBox = postBox;
	}

	
}
