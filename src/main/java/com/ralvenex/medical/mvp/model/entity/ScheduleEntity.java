/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.ralvenex.medical.mvp.model.entity;

public class ScheduleEntity {
}
