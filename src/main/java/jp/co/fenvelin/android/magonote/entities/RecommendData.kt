package jp.co.fenvelin.android.magonote.entities

// 商品/広告関連のデータを格納するためのデータクラス
data class RecommendData (
    var title: String,
    var text: String,
)
