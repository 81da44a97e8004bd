// Stand-in for KingJA LoadSir (not the real library): the global load-state configuration, built once at start.
package com.kingja.loadsir.core;

public class LoadSir {
    private static volatile LoadSir loadSir;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir();
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        public void commit() {
            getDefault();
        }
    }
}
