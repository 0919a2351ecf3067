package jp.co.fenvelin.android.magonote.entities

// ゲストユーザーを連携する時のAPIリクエスト用JSON
data class GuestCodeRequest(
    var userId: String,
    var guestCode: String,
    var magoUserId: String,
    var magoUserNickname: String,
)
