package jp.co.fenvelin.android.magonote.eventbus

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity

/**
 * 孫リストのイベントクラス
 */
data class GrandChildListEvent(val userId: Long, val grandChildList: List<GrandChildEntity>)
