package puzzle;

import com.mivavik.pinnacle.pursuit.Hifw;

import java.util.Locale;

/**
 * Counts the play time of one game screen in whole seconds and shows it as mm:ss in txt_timer. It
 * runs as long as its screen: a won game, the back button or a re-created screen ends it.
 */
public final class TimerThread extends Thread {
    public final Hifw hifw;
    public int seconds;

    public TimerThread(Hifw hifw) {
        this.hifw = hifw;
    }

    @Override
    public void run() {
        while (!hifw.isFinishing() && !hifw.isDestroyed()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            seconds++;
            String text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
            // Views may only be changed on the UI thread.
            hifw.runOnUiThread(() -> hifw.timerText.setText(text));
        }
    }
}
