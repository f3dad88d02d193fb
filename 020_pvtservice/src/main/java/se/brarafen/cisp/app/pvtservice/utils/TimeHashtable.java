package se.brarafen.cisp.app.pvtservice.utils;

import java.util.Hashtable;
import java.util.Map;

/**
 * Hash table implementation which expires entries based on a specified
 * max time since storage.
 * Expired entries are not removed; get returns null for them.
 *
 * @param <K> Key
 * @param <V> Value
 */
public class TimeHashtable <K,V> extends Hashtable<K,V> {

    private long maxAge;
    private final Map<K, Long> times = new Hashtable<K,Long>();

    public TimeHashtable(int initialCapacity, float loadFactor, long maxAge) {
        super(initialCapacity, loadFactor);
        this.maxAge = maxAge;
    }

    public TimeHashtable(int initialCapacity, long maxAge) {
        super(initialCapacity);
        this.maxAge = maxAge;
    }

    public TimeHashtable(long maxAge) {
        super();
        this.maxAge = maxAge;
    }

    public TimeHashtable(Map<? extends K, ? extends V> map, long maxAge) {
        // The entries are copied after construction, so that the overridden put can record their
        // times.
        super();
        this.maxAge = maxAge;
        putAll(map);
    }

    @Override
    public synchronized V put(K k, V v) {
        // The time is recorded before storing, so putting a key again restarts its age.
        times.put(k, System.currentTimeMillis());
        return super.put(k, v);
    }

    @Override
    public synchronized V get(Object k) {
        Long storeTime = times.get(k);
        V result = null;
        // Age is in milliseconds and the check is inclusive: with maxAge 60000, an entry put at t
        // is returned up to t+60000. A missing or expired key gives null.
        if(storeTime != null && (System.currentTimeMillis() - storeTime) <= maxAge) {
            result = super.get(k);
        }
        return result;
    }

}
