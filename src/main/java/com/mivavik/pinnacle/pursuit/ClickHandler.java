package com.mivavik.pinnacle.pursuit;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import ads.BannerView;

/**
 * The app's click handlers, chosen by kind: 4 is the result screen's "try" button, 5 the
 * notification banner's close button.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // A new game without an imageId extra, so it plays the first picture.
                Recult result = (Recult) target;
                result.startActivity(new Intent(result, Hifw.class));
                result.finish();
            } break;
            case 5:
                BannerView.hideBanner((RelativeLayout) target, view);
                break;
        }
    }
}
