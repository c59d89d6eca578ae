/*
 * Holds two counters, waiting and counted, as parsed from JSON.
 */
package com.ralvenex.medical.mvp.model.entity;

public class MarkNumEntity {

    public int countWaiting;
    public int counted;
}
