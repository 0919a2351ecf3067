package jp.co.fenvelin.android.magonote.entities

// 対象者の節目雑学API レスポンスJSON
data class TargetMonth(
    val target_month : Int,
    val trivia_array : List<Trivia>
)
