/*
 * Holds a user's name, id and a count, as parsed from JSON.
 */
package com.ralvenex.medical.mvp.model.entity;

public class MarkUserEntity {

    public String userName;
    public String userId;
    public int count;
}
