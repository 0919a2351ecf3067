/*
 * Returns the running Application as MagoNoteApplication, reached from an Activity or from any
 * Context, and throws ClassCastException when that is not possible.
 */
package jp.co.fenvelin.android.magonote.presentation.helper

import android.app.Activity
import android.content.Context
import jp.co.fenvelin.android.magonote.MagoNoteApplication

object ApplicationHelper {

    fun get(activity: Activity?): MagoNoteApplication {
        // A null activity also ends in the ClassCastException, because the safe call gives null
        // before the cast.
        return activity?.application as? MagoNoteApplication
            ?: throw ClassCastException("Application must implement MagoNoteApplication")
    }

    fun get(context: Context): MagoNoteApplication {
        return context.applicationContext as? MagoNoteApplication
            ?: throw ClassCastException("Application must implement MagoNoteApplication")
    }
}
