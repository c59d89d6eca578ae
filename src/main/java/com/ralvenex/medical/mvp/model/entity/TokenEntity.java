/*
 * Holds login token data; getToken joins tokenHead and token with one space, so "H" and "T" give
 * "H T".
 */
package com.ralvenex.medical.mvp.model.entity;

public class TokenEntity {

    public String token;
    public String job;
    public int type;
    public String tokenHead;


    public String getToken() {
        return tokenHead + " " + token;
    }
}
