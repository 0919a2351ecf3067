/*
 * Writes a Bitmap as a quality-100 JPEG into the device's shared pictures so it shows in photo
 * apps. On Android 10 (API 29) and later, the MediaStore entry is created first and marked
 * pending, then filled through the content resolver and released. On older versions the file is
 * written directly to a folder under external storage, then registered with MediaStore and passed
 * to the media scanner. Callers pick the method by version, since the first one returns false
 * below API 29.
 */
package jp.co.fenvelin.android.magonote.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

class Commons {
	companion object {
		// 写真保存（Androidのバージョンが10以上の時）
		fun saveImageToExternalStorageLaterQ(context: Context, bitmap: Bitmap, fileName: String): Boolean {
			// RELATIVE_PATH and IS_PENDING exist only from API 29, so older devices must use
			// saveImageToExternalStorage.
			if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT)
				return false
			val values = ContentValues().apply {
				// フォトライブラリに表示されるファイル名
				put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
				// 画像のタイトル名
				put(MediaStore.Images.Media.TITLE, fileName)
				// 画像のファイル形式
				put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
				// 保存場所の設定
				put(MediaStore.Images.Media.RELATIVE_PATH,
						"${Environment.DIRECTORY_PICTURES}/まごノート")
				// 画像保存の保留
				put(MediaStore.Images.Media.IS_PENDING, 1)
			}
			var resolver = context.contentResolver
			// When insert yields no URI, nothing is written.
			resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
				resolver.openOutputStream(uri).use {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
				}
				// Clearing IS_PENDING after the stream is closed lets other apps see the finished
				// image.
				values.apply {
					put(MediaStore.Images.Media.IS_PENDING, 0)
					resolver.update(uri, this, null, null)
				}
			}
			return true
		}

		// 写真保存（Androidのバージョンが10未満の時）
		fun saveImageToExternalStorage(context: Context, base: Bitmap, fileName: String): Boolean {
			// If either step fails, the save ends with false before MediaStore is touched.
			val dir = createDir(context) ?: return false
			val file = saveFile(dir, base, "$fileName.jpg") ?: return false

			val values = ContentValues()
			val contentResolver = context.contentResolver
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
			values.put(MediaStore.Images.Media.DATA, file.path)
			contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

			Logger.d("### scanFile [$file] ###")
			MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
			return true
		}

		// ディレクトリ作成
		private fun createDir(context: Context): File? {
			try {
				val path = String.format("%s/plusr/まごノート", Environment.getExternalStorageDirectory().path, context.packageName)
				val dir = File(path)
				if (!dir.exists()) dir.mkdirs()
				return dir
			}
			catch (e : Exception) {

			}
			return null
		}

		// ファイル保存
		fun saveFile(dir: File, bitmap: Bitmap, fileName: String): File? {
			try {
				val f = File(dir, fileName)
				val fos =  FileOutputStream(f)
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
				fos.flush()
				fos.close()
				return  f
			}
			catch (e : Exception) {
			}
			return null
		}
	}
}
