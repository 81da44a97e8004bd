package com.fennovel.rang.utils

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes or picks a picture and crops it square for the avatar; saves downloaded videos to the
 * gallery. The photo and the crop are written under the app's Pictures directory and handed out
 * through the FileProvider.
 */
class ProfilePictureHelper(private val activity: FragmentActivity) {
    private var sourceUri: Uri? = null
    private var cropUri: Uri? = null

    private fun newPictureUri(prefix: String): Uri {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        if (!dir.exists()) dir.mkdirs()
        return FileUtil.getUriForFile(activity, File(dir, "$prefix${System.currentTimeMillis()}.jpg"))
    }

    /**
     * Opens the camera; the photo goes to the uri getSourceUri gives.
     */
    fun openCameraTakePicture(launcher: ActivityResultLauncher<Intent>) {
        val uri = newPictureUri("IMG_")
        sourceUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        launcher.launch(intent)
    }

    fun openAlbum(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"))
    }

    /**
     * Opens the system crop, square and 300 x 300, for uri; the result goes to the uri getCropUri
     * gives. A null uri does nothing.
     */
    fun cropPhoto(uri: Uri?, launcher: ActivityResultLauncher<Intent>) {
        if (uri == null) return
        val out = newPictureUri("CROP_")
        cropUri = out
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(uri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("outputX", 300)
            .putExtra("outputY", 300)
            .putExtra("return-data", false)
            .putExtra(MediaStore.EXTRA_OUTPUT, out)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The crop app may write the output only with the grant the clip data carries.
        intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, out)
        launcher.launch(intent)
    }

    fun getSourceUri(): Uri? = sourceUri

    fun getCropUri(): Uri? = cropUri

    fun videoFileName(): String = "VID_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.mp4"

    /**
     * Copies the video into the shared Movies collection, so the gallery shows it.
     */
    fun saveVideoToGallery(context: Context, file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
            context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            @Suppress("DEPRECATION")
            val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.name)
            target.parentFile?.mkdirs()
            file.copyTo(target, true)
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf("video/mp4"), null)
        }
    }
}
