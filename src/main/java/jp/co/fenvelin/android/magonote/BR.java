/*
 * Maps each bindable property name to a fixed int id; _all, at 0, stands for every property.
 */
package jp.co.fenvelin.android.magonote;

public class BR {
    public static final int _all = 0;
    public static final int grandChild = 1;
    public static final int index = 2;
    public static final int isDeleteEnable = 3;
    public static final int item = 4;
    public static final int viewModel = 5;
}
