/*
 * Turns a WebView download into a system DownloadManager job. It carries over the page's cookies
 * and user agent so the request goes out with the same session, and saves into the public
 * Downloads directory under a name guessed from the URL, Content-Disposition and MIME type. Any
 * exception while building or enqueuing the job is only logged, so a failed download shows no
 * toast.
 */
package ads

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast

import com.mivavik.pinnacle.pursuit.cl.ViolerStart

class FileDownloadListener(
    @JvmField val activity: ViolerStart
) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            val request = DownloadManager.Request(Uri.parse(url))
            request.apply {
                setMimeType(mimetype)
                // Reads the WebView cookie store for this exact URL so the download carries the
                // logged-in session.
                val cookie = CookieManager.getInstance().getCookie(url)
                addRequestHeader("cookie", cookie)
                addRequestHeader("User-Agent", userAgent)
                setDescription("Downloading file...")
                setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype)
                )
            }
            val downloadManager = activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            Toast.makeText(activity, "Downloading File", Toast.LENGTH_LONG).show()
        } catch (ex: Exception) {
            Log.d("Exception", ex.toString())
        }
    }
}
