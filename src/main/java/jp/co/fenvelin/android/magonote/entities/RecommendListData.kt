package jp.co.fenvelin.android.magonote.entities

// おすすめアフィリエイトのObject
data class RecommendListData(
    var id: String = "",
    var title: String = "",
    var img: String = "",
    var url: String = "",
    var openExternalBrowser: String = ""
)
