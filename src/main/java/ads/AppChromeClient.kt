/*
 * Routes a WebView's browser-chrome callbacks into the host activity: pop-up windows, fullscreen
 * custom views, permission prompts and file choosing. Pop-ups live in the shared WindowStack list:
 * onCreateWindow hides the current top view and pushes a new ChildWebView, and onCloseWindow pops
 * the top and reveals the one below it. Fullscreen content swaps the activity's content view
 * between its container and a black full-screen FrameLayout, and the activity's customView field
 * records whether one is showing. File choosing parks the page's callback on the activity and
 * launches the picker under the activity's fileChooserRequestCode.
 */
package ads

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import com.mivavik.pinnacle.pursuit.R
import com.mivavik.pinnacle.pursuit.cl.ViolerStart
import windows.WindowStack

class AppChromeClient(
    @JvmField val activity: ViolerStart
) : WebChromeClient() {

    /**
     * Acts only when the stack holds two or more views and the top one is visible. For example, a
     * stack of [main, popup] loses popup, which is hidden, detached and destroyed while main is
     * shown again. A stack of size 1 gives a null topWebView, so nothing happens.
     */
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        // The bottom window is the start screen's own WebView: it stays when its page closes itself.
        val topWebView = if (WindowStack.getInstance().views.size > 1)
            WindowStack.getInstance().views[WindowStack.getInstance().views.size - 1] as WebView
        else null
        if (topWebView?.visibility == View.VISIBLE) {
            // Removing the entry first means the next line's last index points at the window
            // beneath, which becomes visible.
            WindowStack.getInstance().views.removeAt(WindowStack.getInstance().views.size - 1)
            topWebView.visibility = View.GONE
            (WindowStack.getInstance().views[WindowStack.getInstance().views.size - 1] as WebView).visibility = View.VISIBLE
            activity.container.removeView(topWebView)
            topWebView.destroy()
        }
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val newWebView = ChildWebView(activity, activity.container)
        // Hiding the current top leaves only the new window visible.
        if (WindowStack.getInstance().views.isNotEmpty()) {
            (WindowStack.getInstance().views[WindowStack.getInstance().views.size - 1] as WebView).visibility = View.GONE
        }
        WindowStack.getInstance().views.add(newWebView)
        (resultMsg?.obj as WebView.WebViewTransport).setWebView(newWebView)
        resultMsg?.sendToTarget()
        return true
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        // Returns when no custom view is showing, so a repeated hide call changes nothing.
        val customView = activity.customView ?: return
        customView.visibility = View.GONE
        activity.customViewContainer?.removeView(activity.customView)
        activity.customView = null
        activity.customViewContainer?.visibility = View.GONE
        activity.webView?.visibility = View.VISIBLE
        activity.customViewContainer?.removeAllViews()
        // Restores the normal layout that onShowCustomView replaced with the fullscreen container.
        activity.setContentView(activity.container)
        Log.d("EWRWER", "jgirejgieropjg")
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Third-party cookies are enabled on the main WebView before the user answers, whatever
        // the answer turns out to be.
        CookieManager.getInstance().setAcceptThirdPartyCookies(activity.webView, true)
        askPermission(activity, request)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // Only one custom view is shown at a time, and a second request is refused at once through
        // its own callback.
        if (activity.customView != null) {
            callback?.onCustomViewHidden()
        } else {
            activity.webView?.visibility = View.GONE
            activity.customViewContainer = FrameLayout(activity).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundResource(R.color.black)
            }
            view?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            activity.customViewContainer?.addView(view)
            activity.customView = view
            // Hides the status and navigation bars. Sticky immersive mode lets a swipe show them
            // briefly before they hide again.
            activity.customView!!.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            activity.customViewContainer?.visibility = View.VISIBLE
            activity.setContentView(activity.customViewContainer)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // An earlier callback that is still pending is answered with null first, so that chooser
        // ends as cancelled before the new one takes its place.
        val callback = activity.filePathCallback
        if (callback != null) {
            callback.onReceiveValue(null)
            activity.filePathCallback = null
        }
        activity.filePathCallback = filePathCallback
        val intent = fileChooserParams.createIntent()
        try {
            activity.startActivityForResult(intent, activity.fileChooserRequestCode)
            return true
        } catch (e: ActivityNotFoundException) {
            activity.filePathCallback = null
            return false
        }
    }

    companion object {
        // The user sees the page's origin and what it asks for, and grants or denies it.
        @JvmStatic
        fun askPermission(activity: Activity, request: PermissionRequest) {
            // Dismissing the dialog without pressing a button also denies, so every request gets
            // an answer.
            AlertDialog.Builder(activity)
                .setTitle(request.origin.toString())
                .setMessage(request.resources.joinToString("\n"))
                .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                .setOnCancelListener { request.deny() }
                .show()
        }
    }
}
