/*
 * Serializable holder for a user document id and a guest code, both mutable.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.invite

import java.io.Serializable

data class InviteData(
        var userDocumentIdOfJunyuNote: String = "",
        var guestCode: String = "",
) : Serializable
