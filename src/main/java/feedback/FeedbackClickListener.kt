/*
 * Handles the feedback screen's button clicks, with the behaviour fixed by the integer action
 * given at construction: 0 opens an image picker, 1 sends feedback by email, and any other value
 * finishes the activity. Sending reads state owned by the activity: selecteditems for the feedback
 * types, binding.edtFeedback for the text, and adapter.items for the attachment paths. It builds
 * the email body from that state plus app and device details. It then zips the attachments into
 * the cache directory and launches the mail chooser through fileLauncher, so the activity receives
 * the result.
 */
package feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import logging.AppLogger

class FeedbackClickListener(
    private val activity: FeedBackActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // The result of this chooser is delivered to the activity's imageLauncher.
            // GET_CONTENT is limited to image MIME types.
            0 -> activity.imageLauncher.launch(
                Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                }, "Select Image")
            )
            1 -> {
                with(activity) {
                    // At least one feedback type must be selected, or only a toast is shown.
                    if (selecteditems.isEmpty()) {
                        Toast.makeText(activity, getString(R.string.please_select_type), Toast.LENGTH_SHORT).show()
                    } else {
                        if (binding.edtFeedback.text.isNotEmpty()) {
                            // The text must be at least 6 characters; text of 1 to 5 characters
                            // reaches no branch, so nothing happens and no message appears.
                            if (binding.edtFeedback.text.length > 5) {
                                // Joins the selected types with commas and no spaces, e.g. "Bug"
                                // and "Crash" give "Bug,Crash".
                                var selectedItemsInString = ""
                                selecteditems.forEach { selectedItem ->
                                    selectedItemsInString = if (selectedItemsInString.isEmpty()) selectedItem
                                    else selectedItemsInString + "," + selectedItem
                                }
                                // Stays "N/A" if the package lookup throws; versionName itself may
                                // be null, hence the nullable type.
                                var appVersion: String? = "N/A"
                                try {
                                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                                    appVersion = packageInfo.versionName
                                } catch (e: PackageManager.NameNotFoundException) {AppLogger.log(e.printStackTrace().toString())}

                                // e.g. a manufacturer "Acme" and model "X1" give "Acme X1";
                                // RELEASE gives a value such as "Android 14".
                                val deviceName = Build.MANUFACTURER + " " + Build.MODEL
                                val osVersion = "Android " + Build.VERSION.RELEASE
                                val height: Int
                                val width: Int
                                val density: Float
                                val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                val displayMetrics = DisplayMetrics()

                                // defaultDisplay and getMetrics are deprecated, so the annotation
                                // silences the warning for this call, which fills displayMetrics
                                // in place.
                                @Suppress("DEPRECATION")
                                windowManager.defaultDisplay.getMetrics(displayMetrics)
                                height = displayMetrics.heightPixels
                                width = displayMetrics.widthPixels
                                density = displayMetrics.density

                                // The footer prints width before height, e.g. "Screen: 1080X2340,
                                // 2.75Dpi"; density is DisplayMetrics.density, a scale factor,
                                // printed with the Dpi suffix.
                                val body =
                                    "Type: $selectedItemsInString\nDetail: ${binding.edtFeedback.text}" +
                                            "\n\n\n(App version: $appVersion, Device: $deviceName, OS version: $osVersion, Screen: ${width}X${height}, ${density}Dpi)"

                                // The MIME type is application/zip even when no attachment is
                                // added below.
                                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "application/zip"
                                    putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                                    putExtra(Intent.EXTRA_SUBJECT, "Your valuable feedback")
                                    putExtra(Intent.EXTRA_TEXT, body)
                                }
                                // Attachments are added only when the adapter holds items; each
                                // item is used as a file path string.
                                if (adapter.items.size > 0) {
                                    val files = adapter.items
                                    // The same cache file name is used on every send, so each send
                                    // overwrites the previous zip.
                                    var targetFile: File? = File(cacheDir, "data_feedbck.zip")
                                    val buffer = ByteArray(1024)
                                    try {
                                        val fileOutputStream = FileOutputStream(targetFile)
                                        // use closes each stream, also when a file fails part way;
                                        // closing the zip stream closes the file stream too.
                                        ZipOutputStream(fileOutputStream).use { zipOutputStream ->
                                            var length: Int
                                            for (file in files) {
                                                FileInputStream(file).use { fileInputStream ->
                                                    zipOutputStream.putNextEntry(ZipEntry(File(file).name))
                                                    // The 1024-byte buffer is reused for every file; the
                                                    // loop stops when read returns -1 at end of file.
                                                    while (fileInputStream.read(buffer).also { length = it } > 0) {
                                                        zipOutputStream.write(buffer, 0, length)
                                                    }
                                                }
                                                zipOutputStream.closeEntry()
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Any failure, such as a missing file or a duplicate
                                        // entry, clears targetFile so the email is still sent,
                                        // just without the zip.
                                        e.printStackTrace()
                                        targetFile = null
                                    }
                                    if (targetFile != null) {
                                        // The FileProvider authority is the package name, so a
                                        // provider with that authority whose paths cover cacheDir
                                        // must be declared, or this call throws.
                                        val fileUri = FileProvider.getUriForFile(
                                            activity, packageName, targetFile
                                        )
                                        // The grant lets the receiving mail app open the content
                                        // URI of the zip.
                                        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                        emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                    }
                                }
                                // Restricts the send intent to the one package named here.
                                emailIntent.setPackage("com.google.android.gm")
                                try {
                                    // The chooser's result goes to the activity's fileLauncher; if
                                    // no activity can handle the launch, the toast below is shown.
                                    fileLauncher.launch(
                                        Intent.createChooser(
                                            emailIntent,
                                            "Send Email..."
                                        )
                                    )
                                } catch (ex: ActivityNotFoundException) {
                                    Toast.makeText(
                                        activity,
                                        "There are no email clients installed.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
            else -> activity.finish()
        }
    }
}
