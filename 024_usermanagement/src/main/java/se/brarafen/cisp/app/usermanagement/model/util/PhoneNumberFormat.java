/*
 * Format that checks and extracts a phone number made of digits and whitespace, with '+' allowed
 * only first and '-' only between two digits. parseObject makes two passes, a character whitelist
 * and then a position check, and reports failures through the ParsePosition error index. parse
 * turns a null result into ParseException, and format runs parse and appends the trimmed text.
 */
package se.brarafen.cisp.app.usermanagement.model.util;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Format of Phone Number.
 * 
 */
public class PhoneNumberFormat extends Format {

	private static PhoneNumberFormat instance;

	/**
	 * @return the instance
	 */
	public static PhoneNumberFormat getInstance() {
		// Created lazily on the first call and shared by later callers.
		if (instance == null) {
			instance = new PhoneNumberFormat();
		}
		return instance;
	}

	/**
	 * Unique ID (generated).
	 */
	private static final long serialVersionUID = 5465846383790854027L;

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos) {
		try {
			String s = parse((String) obj);
			return toAppendTo.append(s.trim());
		} catch (ParseException ex) {
			throw new IllegalArgumentException(ex.getMessage());
		}
	}

	public String parse(String source) throws ParseException {
		ParsePosition status = new ParsePosition(0);
		String s = (String) parseObject(source, status);
		if (s == null) {
			throw new ParseException("Phone number format error.", status.getErrorIndex());
		}
		return s;
	}

	@Override
	public Object parseObject(String source, ParsePosition status) {
		int start = status.getIndex();
		int length = source.length();
		int index = start;
		char[] chars = source.toCharArray();
		boolean valid = false;
		Object result = null;

		// Skip leading whitespace and allow only digits, whitespace, '+' and '-'
		for (; index < length; index++) {
			char ch = chars[index];
			// Only whitespace right at the current start moves it forward, so '  12' starts at
			// index 2 while inner spaces are kept.
			if (index == start && Character.isWhitespace(ch)) {
				start++;
				valid = true;
			} else if (!Character.isWhitespace(ch) && !Character.isDigit(ch) && ch != '+' && ch != '-') {
				status.setErrorIndex(index);
				valid = false;
				result = null;
			} else {
				valid = true;
			}

			if (!valid) {
				return result;
			}
		}

		// Check the remaining characters: '+' only first, '-' only between digits
		chars = source.substring(start, index).toCharArray();
		length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			// For '+46 8-123' every character passes; in '-5' the '-' at position 0 fails and the
			// error index is start.
			if ((i == 0 && ch == '+') || (i > 0 && i < length - 1 && ch == '-' && Character.isDigit(chars[i-1])
					&& Character.isDigit(chars[i+1])) || Character.isDigit(ch)
					|| Character.isWhitespace(ch)) {
				valid = true;
			} else {
				status.setErrorIndex(start + i);
				valid = false;
				result = null;
			}

			if (!valid) {
				return result;
			}
		}

		// An empty or all-blank source passes both loops and returns an empty string, not null.
		status.setIndex(index);
		return source.substring(start, index);
	}
}
