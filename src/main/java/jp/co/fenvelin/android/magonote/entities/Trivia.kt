package jp.co.fenvelin.android.magonote.entities

// 対象者の節目雑学API レスポンスJSON
data class Trivia(
    val sequence : Int,
    val trivia : String
)
