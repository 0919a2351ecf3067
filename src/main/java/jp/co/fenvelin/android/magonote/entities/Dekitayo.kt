/*
 * Serializable record where every field has a default, and the dates default to the moment of
 * construction.
 */
package jp.co.fenvelin.android.magonote.entities

import java.io.Serializable
import java.util.Date

data class Dekitayo(
    var firebase_id : String = "",
    var title:String = "",
    var photoUrl : String = "",
    var note : String = "",
    var createdAt :Date = Date(),
    var record_date :Date = Date()
):Serializable
