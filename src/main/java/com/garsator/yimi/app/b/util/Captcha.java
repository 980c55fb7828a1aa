/*
 * Count-down timer that makes a button unclickable while it runs, labels it with remaining and
 * total whole seconds, and restores its first text and clickability when it ends.
 */
package com.garsator.yimi.app.b.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class Captcha extends CountDownTimer {

    private long millisInFuture;


    private Button btn;
    private String text;

    public Captcha(long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.btn = btn;
        text = btn.getText().toString();
        btn.setClickable(false);
        btn.setPressed(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 60000 total with 45300 left shows "45/60秒".
        btn.setText(millisUntilFinished / 1000 + "/" + millisInFuture / 1000 + "秒");

    }

    @Override
    public void onFinish() {
        btn.setText(text);
        btn.setClickable(true);
        btn.setPressed(true);

    }

}
