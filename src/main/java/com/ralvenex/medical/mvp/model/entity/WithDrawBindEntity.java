/*
 * Holds a withdrawal binding: the bindId key as account, plus a category.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class WithDrawBindEntity {

    @SerializedName("bindId")
    public String account;
    public int cates;
}
