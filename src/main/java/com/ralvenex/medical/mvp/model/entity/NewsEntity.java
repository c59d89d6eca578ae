/*
 * Holds only a news title parsed from JSON.
 */
package com.ralvenex.medical.mvp.model.entity;

/**
 * Description:新闻
 */

public class NewsEntity {

    public String title;
}
