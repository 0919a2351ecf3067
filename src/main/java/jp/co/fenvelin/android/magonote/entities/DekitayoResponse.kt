package jp.co.fenvelin.android.magonote.entities

/** 「できたよ」の1件分のレスポンス */
data class DekitayoResponse(
    var firebase_id: String = "",
    var title: String = "",
    var photo_url: String = "",
    var note: String?,
    var created_at: Long,
    var record_date: Long,
)
