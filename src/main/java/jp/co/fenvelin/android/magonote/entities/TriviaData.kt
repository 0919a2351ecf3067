package jp.co.fenvelin.android.magonote.entities

// 対象者の節目雑学API レスポンスJSON
data class TriviaData(
    val target_age : Int,
    val target_months_array : List<TargetMonth>
)
