package se.brarafen.cisp.app.pvtservice.utils;

/**
 * Stores a object relative to the system time. When invoking get the content
 * is expired if maxAge has been passed since stored.
 *
 * @param <V> The object value to store
 */
public class TimeObject<V> {

    private V value;
    private long maxAge;
    private Long storeTime = null;

    public TimeObject (long maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Every put restarts the age, even when the value is null.
     */
    public synchronized V put(V v) {
        storeTime = System.currentTimeMillis();
        this.value = v;
        return v;
    }

    public synchronized V get() {
        V result = null;
        // Gives null before the first put and once more than maxAge milliseconds have passed since
        // the last put.
        if(storeTime != null && (System.currentTimeMillis() - storeTime) <= maxAge) {
            result = value;
        }
        return result;
    }
}
