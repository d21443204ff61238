/*
 * LRU map that holds at most MAX_SIZE entries in access order and releases any evicted
 * CachedConnection value.
 */
package com.bravino.fitble.utils;

import ble.core.connection.cache.CachedConnection;

import java.util.LinkedHashMap;
import java.util.Map;

public class BleLruHashMap<K, V> extends LinkedHashMap<K,V> {
    /** 最大数据存储容量 */
    public final int MAX_SIZE;

    public BleLruHashMap(int MAX_SIZE) {
        // 按负载因子0.75计算初始容量, 并按访问顺序排序
        super((int) Math.ceil(MAX_SIZE / 0.75) + 1, 0.75f, true);
        this.MAX_SIZE = MAX_SIZE;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // 通过重写removeEldestEntry()，设置何时删除最久未访问的元素
        // 当map中的数据量大于指定的缓存个数的时候，就自动删除最老的数据, 并先释放被移除的连接
        if (size() > MAX_SIZE && eldest.getValue() instanceof CachedConnection) {
            ((CachedConnection) eldest.getValue()).release();
        }
        return size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<K, V> entry : entrySet()) {
            sb.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }
}
