/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.fenvelin.android.magonote.entities;

public class DekitayoRequestData_$$ExternalSynthetic0 {}
