/*
 * Mutable bean describing an item's contents: a free-text description, a content category, a type
 * of goods and a list of serial numbers. The serial number list starts empty and is rebuilt on
 * read if it was set to null, so getSerialNumberList never returns null.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.data;

import java.util.ArrayList;
import java.util.List;

import se.brarafen.utils.annotations.ValidationBean;

@ValidationBean
public class Content {
	private String description;
	private String contentCategory;
	private String typeOfGoods;
	private List<String> serialNumberList;

	/**
	 * The list is created up front so callers can add serial numbers to a new instance straight
	 * away.
	 */
	public Content() {
		setSerialNumberList(new ArrayList<>());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setContentCategory(String contentCategory) {
		this.contentCategory = contentCategory;
	}

	public String getContentCategory() {
		return contentCategory;
	}

	public void setTypeOfGoods(String typeOfGoods) {
		this.typeOfGoods = typeOfGoods;
	}

	public String getTypeOfGoods() {
		return typeOfGoods;
	}

	public void setSerialNumberList(List<String> serialNumberList) {
		this.serialNumberList = serialNumberList;
	}

	public List<String> getSerialNumberList() {
		// A null stored through setSerialNumberList is replaced here and the new list is kept in
		// the field, so later reads return that same list.
		if (serialNumberList == null) {
			serialNumberList = new ArrayList<>();
		}
		return serialNumberList;
	}
}
