package com.ralvenex.medical.mvp.model.entity;

/**
 * Description:亲属
 */

public class PatientsKinsfolkEntity {

}
