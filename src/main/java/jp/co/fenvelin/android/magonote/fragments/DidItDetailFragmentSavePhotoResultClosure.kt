/*
 * Saves the shared bitmap to external storage under a timestamp file name and shows a toast with
 * the outcome. The bitmap is read from, and the result written to, AtomicReferences passed in by
 * the caller.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import jp.co.fenvelin.android.magonote.utils.Commons
import kotlinx.coroutines.CoroutineScope

internal class DidItDetailFragmentSavePhotoResultClosure(
    private val bitmap: AtomicReference<Bitmap?>,
    private val isSuccess: AtomicReference<Boolean?>,
    private val fragment: DidItDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bitmap.get()?.let{ bitmap ->
            fragment.context?.let{ context ->
                val filename =  SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN).format(Date())
                // The filename is a 17-digit timestamp from year to millisecond; Android Q and
                // later use saveImageToExternalStorageLaterQ, older versions
                // saveImageToExternalStorage.
                isSuccess.set(if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) Commons.saveImageToExternalStorageLaterQ(context, bitmap, filename) else Commons.saveImageToExternalStorage(context, bitmap, filename))
            }
        }
        // A null bitmap, a missing context or a null result all lead to the failure toast, since
        // only an explicit true counts as success.
        if (isSuccess.get() == true) {
            Toast.makeText(fragment.context, "保存しました！", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(fragment.context, "保存に失敗しました", Toast.LENGTH_LONG).show()
        }

    }
}
