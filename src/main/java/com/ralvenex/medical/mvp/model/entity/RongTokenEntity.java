/*
 * Holds the decoded IM token response: message, user id, token and code.
 */
package com.ralvenex.medical.mvp.model.entity;

public class RongTokenEntity {

    public Object msg;
    public String userId;
    public String token;
    public int code;
}
