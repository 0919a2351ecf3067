/*
 * Holds a save request that resumes after the permission dialog. The fragment is held weakly, so
 * proceed, cancel and grant each do nothing once it is gone; grant saves the stored photoUrl.
 */
package jp.co.fenvelin.android.magonote.fragments

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class DidItDetailFragmentSavePermissionRequest(target: DidItDetailFragment,private val photoUrl: String) : GrantableRequest {
    private val weakTarget: WeakReference<DidItDetailFragment> = WeakReference<DidItDetailFragment>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SAVE, REQUEST_SAVE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.save(photoUrl)
    }

}
