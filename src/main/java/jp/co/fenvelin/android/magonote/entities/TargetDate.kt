package jp.co.fenvelin.android.magonote.entities

// 対象者の節目雑学API レスポンスJSON
data class TargetDate(
    val age : Int,
    val MMdd : String
)
