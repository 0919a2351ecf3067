/*
 * Pairs one grandchild entity, which may be null, with its image entities; the defaults give an
 * empty model, and the model is Serializable.
 */
package jp.co.fenvelin.android.magonote.entities

import java.io.Serializable

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity

data class GrandChildModel(
    val grandChild: GrandChildEntity? = null,
    val imageList: List<GrandChildImageEntity> = emptyList(),
) : Serializable
