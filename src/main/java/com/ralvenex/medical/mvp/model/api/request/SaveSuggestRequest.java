/*
 * Request body carrying suggestion text plus examination and report numbers.
 */
package com.ralvenex.medical.mvp.model.api.request;

public class SaveSuggestRequest {
    public String suggestions;  //建议
    public String reportNo;     //体检编号
    public String reviewNo;     //报告编号
}
