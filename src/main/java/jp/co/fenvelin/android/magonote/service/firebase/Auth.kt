/*
 * Makes sure a Firebase user exists before running the callback. On the main thread it signs in
 * anonymously when no user is signed in, then calls the callback only if the awaited sign-in
 * result is non-null. The returned Job lets callers wait for or cancel this work.
 */
package jp.co.fenvelin.android.magonote.service.firebase

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Auth {
    companion object {
        fun execute(callback: () -> Unit): Job {
            return GlobalScope.launch(Dispatchers.Main) {
                val auth = FirebaseAuth.getInstance()
                if (auth.currentUser == null) {
                    val result = with(Task) { auth.signInAnonymously().toSuspendable() }
                    if (result != null) {
                        callback()
                    } else {
                        RuntimeException("Unknown")
                    }
                } else {
                    callback()
                }
            }
        }
    }
}
