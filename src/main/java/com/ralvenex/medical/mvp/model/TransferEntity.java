/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.ralvenex.medical.mvp.model;

public class TransferEntity {
}
