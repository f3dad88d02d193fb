package se.brarafen.cisp.app.opspvtservice.utils;

import java.util.Hashtable;
import java.util.Map;

/**
 * A Hashtable with a timeout on each value.
 * Values older than the timeout will be null when get is called.
 * @param <K> the key type
 * @param <V> the value type
 */
public class TimeHashtable<K, V> extends Hashtable<K, V> {

	private long maxAge;
	
	private final Map<K, Long> times = new Hashtable<K, Long>();

	public TimeHashtable(int initialCapacity, float loadFactor, long maxAge) {
		super(initialCapacity, loadFactor);
		this.maxAge = maxAge;
	}

	public TimeHashtable(int initialCapacity, long maxAge) {
		super(initialCapacity);
		this.maxAge = maxAge;
	}

	public TimeHashtable(long maxAge) {
		this.maxAge = maxAge;
	}

	public TimeHashtable(Map<? extends K, ? extends V> t, long maxAge) {
		// entries are copied after construction so that the overridden put can record their times
		super();
		this.maxAge = maxAge;
		putAll(t);
	}

	@Override
	public synchronized V put(K key, V value) {
		// Putting again under an existing key restarts its age from now.
		times.put(key, System.currentTimeMillis());
		return super.put(key, value);
	}
	
	@Override
	public synchronized V get(Object key) {
		// A key with no recorded time gives null.
		final Long storeTime = times.get(key);
		V value = null;
		// An entry exactly maxAge milliseconds old is still returned. Expired entries stay stored,
		// so containsKey and size still count them.
		if (storeTime != null && System.currentTimeMillis() - storeTime <= maxAge) {
			value = super.get(key);
		}
		return value;
	}


}
