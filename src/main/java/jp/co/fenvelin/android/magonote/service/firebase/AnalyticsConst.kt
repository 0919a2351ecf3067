/*
 * Holds the fixed category and action labels passed to Analytics.logEvent, and the user properties
 * that Analytics attaches as Firebase user properties and dimensions. Category labels keep their
 * numeric prefix. Analytics strips only the dots from a category, so each one becomes its own
 * Firebase event name, such as e_03イベント.
 */
package jp.co.fenvelin.android.magonote.service.firebase

object AnalyticsConst {

    //カテゴリ
    const val CATEGORY_START = "01.初期設定"
    const val CATEGORY_INVITED = "02.授乳ノートから招待"
    const val CATEGORY_EVENT = "03.イベント"
    const val CATEGORY_DEKITAYO = "04.できたよ"
    const val CATEGORY_RECOMMEND = "05.おすすめ"
    const val CATEGORY_SETTING = "06.設定"
    const val CATEGORY_NOTIFICATION = "07.通知"

    //アクション
    //初期設定
    const val ACTION_START_01 = "01.初期設定開始"
    const val ACTION_START_02_01 = "02.招待された方はこちら"
    const val ACTION_START_02_02 = "02.ユーザー登録"
    const val ACTION_START_02_02_ERROR = "02.ユーザー登録_エラー"
    const val ACTION_START_03 = "03.おまごさん一覧"
    const val ACTION_START_03_PROGRESS = "03.おまごさん一覧_登録未完了"
    const val ACTION_START_04 = "04.初期設定完了"

    //招待
    const val ACTION_INVITED_01 = "01.ユーザー登録"
    const val ACTION_INVITED_02 = "02.ゲストコード認証開始"
    const val ACTION_INVITED_03 = "03.ゲストコード認証成功"
    const val ACTION_INVITED_04 = "04.ゲストコード認証完了"
    const val ACTION_INVITED_05 = "05.ゲストコード認証失敗"

    //イベント
    const val ACTION_EVENT_01 = "イベント画面表示"
    const val ACTION_EVENT_02 = "写真を登録する"
    const val ACTION_EVENT_03 = "写真を保存する"
    const val ACTION_EVENT_04 = "イベント一覧"
    const val ACTION_EVENT_05 = "カードスワイプ"

    //できたよ
    const val ACTION_DEKITAYO_01 = "できたよ画面表示"
    const val ACTION_DEKITAYO_02 = "できたよ詳細画面表示"
    const val ACTION_DEKITAYO_03 = "写真を端末に保存"

    //おすすめ
    const val ACTION_RECOMMEND_01 = "おすすめ画面表示"
    const val ACTION_RECOMMEND_02 = "広告表示"

    //設定
    const val ACTION_SETTING_01 = "設定画面表示"
    const val ACTION_SETTING_02 = "おまごさん登録"

    //通知
    const val ACTION_NOTIFICATION_01 = "できたよ公開通知から起動"

    //毎回送るユーザープロパティ
    enum class UserProperty(val rawValue: String) {
        INVITED_STATUS("invited_status"),
        FAMILY_RELATION("family_relation"), //選択した家族関係
        CHILDREN_COUNT("children_count"), //おまご登録数
    }
}
