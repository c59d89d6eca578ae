/*
 * Shared app-wide constants: a default page number, a page size kept as a string, a set of string
 * keys and a customer telephone number.
 */
package com.ralvenex.medical.app;

/**
 * Only static final fields; all of them are compile-time constants, so callers get the values
 * inlined and must be rebuilt when one changes.
 */
public class Constants {
    /**
     * Paging starts at 1, not 0, wherever this is used as the first page.
     */
    public static final int DEFAULT_PAGE = 1;//首页页
    /**
     * Concatenation turns 10 into the string "10", which is still a constant expression; code that
     * needs a number must parse it.
     */
    public static final String PAGE_SIZE = "" + 10;


    public static final String DEPART_CHOOSE = "depart_choose";//科室选择
    public static final String ENTITY = "entity";
    /**
     * Its value is upper case, unlike the other keys, so lookups must use this constant rather
     * than a lower-case spelling.
     */
    public static final String REVIEW_SUGGEST = "REVIEW_SUGGEST";
    public static final String IS_LAST_COMMIT = "is_last_commit";
    public static final String SCAN_TYPE = "scan_type";
    public static final String SCAN_RESULT = "scan_result";
    public static final String RELATED_DATA = "related_data";
    public static final String EXAM_ENTITY = "exam_entity";
    public static final String REPORT_NO = "report_no";
    public static final String ID_CARDNO = "id_card_no";
    public static final String DEPART_ID = "depart_id";
    public static final String REVIEW_NO = "review_no";
    public static final String DETAILS_PATIENTS = "details_patients";
    public static final String DEPART_ENTITY = "depart_entity";
    public static final String NURSE_ENTITY = "nurse_entity";
    public static final String USERINFO_ENTITY = "userinfo_entity";
    public static final String RECORD_MEDICAL = "record_medical";
    public static final String RECORD_IDCARD = "record_idcard";
    public static final String HOME_INDEX = "home_index";
    public static final String REPORT_TEST = "report_test";
    public static final String PWD_BY_OLD = "pwd_by_old";
    public static final String PWD_INIT = "pwd_init";
    public static final String TYPE_DOC = "type_doc";
    public static final String HEALTH_ID_CARD = "health_id_card";

    public static final String AUTH_TSA = "auth_tsa";
    public static final String AUTH_DOCTOR_AUTHENTICATION = "auth_doctor_authentication";
    public static final String AUTH_PHONE = "auth_phone";
    public static final String AUTH_CATION = "auth_cation";
    public static final String AUTH_CATION_NEXT = "auth_cation_next";
    public static final String AUTH_DESC = "auth_desc";
    public static final String COMMIT_CATION_NEXT = "commit_cation_next";
    public static final String ORDER_CHECKOUT = "order_checkout";
    public static final String ORDER_UPLOADING = "order_uploading";
    public static final String PACKAGE_ORDER = "package_order";
    public static final String MARK_TYPE = "mark_type";
    /**
     * A display telephone number rather than a key.
     */
    public static final String CUSTOMER_TEL = "400-000-0000";
    public static final String AUTH_IDENTITY_CARD = "auth_identity_card";
}
