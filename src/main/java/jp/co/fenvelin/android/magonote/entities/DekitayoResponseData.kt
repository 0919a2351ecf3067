package jp.co.fenvelin.android.magonote.entities

import java.io.Serializable
import java.util.Date

/** できたよの型定義. createdAt, record_dateはDateで保持する */
data class DekitayoResponseData(
    var firebase_id: String = "",
    var title: String = "",
    var photoUrl: String = "",
    var note: String = "",
    var createdAt: Date = Date(),
    var record_date: Date = Date()
) : Serializable
