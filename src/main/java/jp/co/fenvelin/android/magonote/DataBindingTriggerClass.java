/*
 * Empty public class in the app package, declaring no members.
 */
package jp.co.fenvelin.android.magonote;

public class DataBindingTriggerClass {
}
