/*
 * Integer codes for patient marking categories and report states, plus a source-only annotation
 * type for marking fields.
 */
package com.ralvenex.medical.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MarkConstants {
    public static final int MARK_HIGH_RISK = 1;//高危人群
    public static final int MARK_ALREADY = 2;//待址就诊
    public static final int MARK_HEALTHY = 3;//健康人群
    public static final int MARK_FOLLOW = 4;//待随访
    /**
     * These reuse the numbers 1 and 2, so a value alone does not tell which group it belongs to.
     */
    public static final int MARK_WAIT = 1;//待诊断报告
    public static final int MARK_IMPRESSION = 2;//待填写印象报告

    /**
     * SOURCE retention means the annotation is discarded at compile time and lists no allowed
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkType {

    }
}
