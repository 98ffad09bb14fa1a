package com.mivavik.pinnacle.pursuit;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Recult extends BaseActivity {

    public static final int defaultValue;
    public Button tryButton;

    static {
        defaultValue = 0;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_recult);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The result text is whatever the caller passed; a missing extra gives null.
        String resultText = getIntent().getStringExtra("result");
        View buttonView = findViewById(R.id.btn_try);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        tryButton = (Button) buttonView;

        View resultView = findViewById(R.id.txtResult);
        Intrinsics.checkNotNullExpressionValue(resultView, "findViewById(...)");

        TextView textView = (TextView) resultView;
        textView.setText(resultText);

        // A missing button fails fast, naming btn_try, instead of later with a bare null pointer.
        if (tryButton != null) {
            // The retry tap is handled by ClickHandler with code 4 and this activity.
            tryButton.setOnClickListener(new ClickHandler(4, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btn_try");
            throw null;
        }
    }
}
