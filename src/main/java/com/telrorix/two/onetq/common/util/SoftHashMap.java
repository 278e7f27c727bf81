/*
 * Key-value store whose whole HashMap is held through a SoftReference. The garbage collector may
 * therefore clear it under memory pressure, and all entries are lost at once. Each operation reads
 * the reference once and treats a cleared map as empty; put builds a new map when the old one is
 * gone.
 */
package com.telrorix.two.onetq.common.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftHashMap<K, V> {
    /**
     * Starts with no map, so the map is created lazily on the first put.
     */
    private SoftReference<HashMap<K, V>> innerMap = new SoftReference<>(null);

    public void put(K key, V value) {
        HashMap<K, V> map = innerMap.get();
        if (null == map) {
            map = new HashMap<>();
            // The entry is added before the new map is wrapped, so the map is strongly held by the
            // local variable until the new reference exists.
            map.put(key, value);
            innerMap = new SoftReference<>(map);
        } else {
            map.put(key, value);
        }
    }

    public V get(K key) {
        HashMap<K, V> map = innerMap.get();
        if (null != map) {
            return map.get(key);
        }

        return null;
    }


    public void remove(K key) {
        HashMap<K, V> map = innerMap.get();
        if (null != map) {
            if (map.containsKey(key)) {
                map.remove(key);
            }
        }
    }


    public boolean containsKey(K key) {
        HashMap<K, V> map = innerMap.get();
        // A cleared map reports every key as missing.
        return null != map && map.containsKey(key);
    }

}
