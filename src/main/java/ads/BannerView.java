/*
 * Builds one full-screen RelativeLayout holding a hidden WebView, a spinner and a white loading
 * label, and can add a bottom banner that sends the user to the app's notification settings. The
 * constructor creates the shared child views once. getView adds them to the container in a fixed
 * order, and bannerView then inserts the banner after them. Because of that index, getView must
 * run before bannerView. The static hideBanner gives click handlers a way to collapse a layout.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivavik.pinnacle.pursuit.ClickHandler;
import com.mivavik.pinnacle.pursuit.R;

import kotlin.jvm.internal.Intrinsics;

public final class BannerView {
    private final Activity activity;
    private final RelativeLayout container;
    private final ProgressBar progressBar;
    private final TextView txtLoad;
    private final WebView wv;

    /**
     * The view argument is unused; only the layout is hidden.
     */
    private static final void hideLayout(RelativeLayout relativeLayout, View view) {
        Intrinsics.checkNotNullParameter(relativeLayout, "$relLayout");
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Its signature has the shape of a click handler (layout plus clicked view), so callers can
     * hide any banner layout passed in.
     */
    public static void hideBanner(RelativeLayout relativeLayout, View button) {
        hideLayout(relativeLayout, button);
    }

    public BannerView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.container = new RelativeLayout(activity);
        this.wv = new WebView(activity);
        this.txtLoad = new TextView(activity);
        this.progressBar = new ProgressBar(activity);
    }

    public final WebView getWv() {
        return this.wv;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final RelativeLayout getContainer() {
        return this.container;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final TextView getTxtLoad() {
        return this.txtLoad;
    }

    private final void setDefValue() {
        // The WebView starts GONE, so the spinner shows until it is revealed.
        this.txtLoad.setTextColor(Color.WHITE);
        // The sizes are raw pixels, not dp, so the spinner's physical size changes with screen
        // density.
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(100, 100);
        // The 100x100 spinner sits mid-screen.
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.progressBar.setLayoutParams(progressParams);
        this.container.setBackgroundResource(R.color.black);
        this.wv.setVisibility(View.GONE);
    }

    public final View getView() {
        setDefValue();
        // Child order sets drawing order: WebView at index 0, spinner at 1, label at 2, with later
        // children drawn on top. Calling getView a second time would re-add children that already
        // have a parent, which Android rejects with IllegalStateException.
        this.container.addView(this.wv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.container.addView(this.progressBar);
        RelativeLayout relativeLayout = this.container;
        TextView textView = this.txtLoad;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // The label fills the whole container, so its text sits over the spinner and the WebView.
        relativeLayout.addView(textView, new FrameLayout.LayoutParams(layoutParams));
        return this.container;
    }

    public final View bannerView() {
        RelativeLayout bannerWrapper = new RelativeLayout(this.activity);
        // The height is 350 raw pixels while the width follows the parent.
        RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 350);
        // The 350 px banner sits on the bottom edge.
        wrapperParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerWrapper.setLayoutParams(wrapperParams);
        bannerWrapper.setBackgroundResource(R.drawable.banner2);
        LinearLayout actionsLayout = new LinearLayout(this.activity);
        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionsParams.weight = 1.0f;
        actionsLayout.setLayoutParams(actionsParams);
        // The left and right sections sit side by side.
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout leftSection = new RelativeLayout(this.activity);
        leftSection.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView titleText = new TextView(this.activity);
        titleText.setId(View.generateViewId());
        titleText.setText(this.activity.getString(R.string.on));
        // Title text is white, and the button text below is black.
        titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        titleText.setTextColor(Color.WHITE);
        Button actionBtn = new Button(this.activity);
        actionBtn.setId(View.generateViewId());
        actionBtn.setBackgroundResource(R.drawable.btn_open);
        actionBtn.setText(this.activity.getString(R.string.opens));
        // A float size given to setTextSize is read as sp, so the button text scales with the
        // user's font setting.
        actionBtn.setTextSize(10.0f);
        actionBtn.setTextColor(Color.BLACK);
        // Opens the app's notification settings and hides the banner.
        actionBtn.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(bannerWrapper, "$relLayout");
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // Both the older app_package/app_uid extras and the newer EXTRA_APP_PACKAGE key are
            // sent, because different Android releases read different ones from this settings
            // action.
            intent.putExtra("app_package", this.activity.getPackageName());
            intent.putExtra("app_uid", this.activity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
            // If no activity handles the intent, startActivity throws ActivityNotFoundException
            // before the next line runs, so the banner stays visible.
            this.activity.startActivity(intent);
            bannerWrapper.setVisibility(View.GONE);
        });
        ViewGroup.MarginLayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pixel margins are 10 left and right and 60 top and bottom, pushing the title well below
        // the banner's top edge.
        titleParams.setMargins(10, 60, 10, 60);
        // The button is 120 px tall with a 20 px margin on every side.
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
        actionParams.setMargins(20, 20, 20, 20);
        actionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleText.setLayoutParams(titleParams);
        actionBtn.setLayoutParams(actionParams);
        leftSection.addView(titleText);
        leftSection.addView(actionBtn);
        RelativeLayout rightSection = new RelativeLayout(this.activity);
        rightSection.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The close button sits in the top-right corner in left-to-right layouts.
        rightSection.setGravity(Gravity.TOP | Gravity.END);
        Button closeBtn = new Button(this.activity);
        closeBtn.setId(View.generateViewId());
        closeBtn.setBackgroundResource(R.drawable.close);
        closeBtn.setOnClickListener(new ClickHandler(5, bannerWrapper));
        // The close button is a 50 px square anchored to the top and end edges of the right half.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(50, 50);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeBtn.setLayoutParams(closeParams);
        rightSection.addView(closeBtn);
        // A width of 0 with weight 1 on both sections splits the row into two equal halves; the
        // same params object serves both.
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        actionsLayout.addView(leftSection, sectionParams);
        actionsLayout.addView(rightSection, sectionParams);
        bannerWrapper.addView(actionsLayout);
        // Index 3 places the banner after the WebView, spinner and label so it draws above them.
        // If getView has not run, the container has fewer children and addView throws
        // IndexOutOfBoundsException.
        this.container.addView(bannerWrapper, 3);
        return this.container;
    }
}
