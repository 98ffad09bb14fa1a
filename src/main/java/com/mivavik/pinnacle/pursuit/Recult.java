package com.mivavik.pinnacle.pursuit;

import android.os.Bundle;
import android.view.View;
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
        getWindow().setFlags(1024, 1024);

        // The result text is whatever the caller passed; a missing extra gives null.
        String stringExtra = getIntent().getStringExtra("result");
        View findViewById = findViewById(R.id.btn_try);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        tryButton = (Button) findViewById;

        View findViewById2 = findViewById(R.id.txtResult);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");

        TextView textView = (TextView) findViewById2;
        textView.setText(stringExtra);

        // A missing button fails fast, naming btn_try, instead of later with a bare null pointer.
        Button button = tryButton;
        if (button != null) {
            // The retry tap is handled by ClickHandler with code 4 and this activity.
            button.setOnClickListener(new ClickHandler(4, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btn_try");
            throw null;
        }
    }
}
