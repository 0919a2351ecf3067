/*
 * Gates saving a photo behind the storage write permission. saveWithPermissionCheck saves at once
 * when the permission is held; otherwise it parks a pending request in PENDING_SAVE and either
 * shows a rationale or asks the system. The permission result for REQUEST_SAVE must be forwarded
 * to onRequestPermissionsResult, which grants or reports denial and then clears the pending
 * request.
 */
@file:JvmName("DidItDetailFragmentPermissionsDispatcher")

package jp.co.fenvelin.android.magonote.fragments

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal fun DidItDetailFragment.saveWithPermissionCheck(photoUrl: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SAVE)) {
        // 既に権限が許可されている場合はそのまま次の処理へ
        save(photoUrl)
    } else {
        // 未許可の場合
        PENDING_SAVE = DidItDetailFragmentSavePermissionRequest(this, photoUrl)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SAVE)) {
            //権限の必要性を説明（権限のダイアログの表示）
            PENDING_SAVE?.let { showRationale(it) }
        } else {
            this.requestPermissions(PERMISSION_SAVE, REQUEST_SAVE)
        }
    }
}

internal fun DidItDetailFragment.onRequestPermissionsResult(requestCode: Int,grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SAVE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // GrantableRequestで手続きを継続
                PENDING_SAVE?.grant()
            } else {
                onDenied()
            }
            PENDING_SAVE = null
            return
        }
        else -> {
        }
    }
}

internal const val REQUEST_SAVE = 0

/**
 * Holds one pending request at a time; a second call before the result arrives replaces the first.
 */
private var PENDING_SAVE : GrantableRequest? = null

internal val PERMISSION_SAVE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
