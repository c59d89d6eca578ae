/*
 * Pairs a public key and value with a private index that is reached only through its setter and
 * getter.
 */
package com.ralvenex.medical.mvp.model.entity;

public class KeyValue {
    public String key;
    public String value;

    private int keyIndex;

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public int getKeyIndex() {
        return keyIndex;
    }
}
