package com.nornevel.watchlive.utils;

import java.util.Collections;
import java.util.LinkedHashMap;

public class MemoryCache {

    public MemoryCache() {
        // The map made here is not kept anywhere.
        Collections.synchronizedMap(new LinkedHashMap<>(10, 1.5f, true)); // Last argument true for LRU ordering
        // use an eighth of the available heap size
        setMaxSize(Runtime.getRuntime().maxMemory() / 8);
    }

    public void setMaxSize(long size) {
    }
}
