package com.mivavik.pinnacle.pursuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleGameTest {
    private static Hifw game(int imageId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Hifw.class).putExtra("imageId", imageId);
        Hifw h = Robolectric.buildActivity(Hifw.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return h;
    }

    // Finger down on one piece, a slow move, and up at (x, y) in the grid.
    private static void drag(Hifw h, View from, float x, float y) {
        float x0 = from.getLeft() + 10, y0 = from.getTop() + 10;
        float[][] at = {{x0, y0}, {(x0 + x) / 2, (y0 + y) / 2}, {x, y}, {x, y}};
        int[] act = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < 4; k++) {
            MotionEvent e = MotionEvent.obtain(t, t + k * 300, act[k], at[k][0], at[k][1], 0);
            h.recyclerView.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void dragSwapsPiecesAndSolvedPuzzleOpensResult() throws Exception {
        Hifw h = game(2);
        List pieces = new ArrayList(h.startList);
        Collections.swap(pieces, 0, 1);
        h.adapter.pieces = pieces;
        h.adapter.helper.refresh();
        for (int i = 0; i < 100 && h.timerText.getText().toString().equals("00:00"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String time = h.timerText.getText().toString();
        assertTrue(time, time.matches("00:[0-5][0-9]") && !time.equals("00:00"));
        View second = h.recyclerView.getChildAt(1);
        drag(h, h.recyclerView.getChildAt(0), second.getLeft() + 20, second.getTop() + 20);
        assertEquals(h.startList, h.adapter.pieces);
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(Recult.class.getName(), next.getComponent().getClassName());
        assertEquals("Solved in " + time, next.getStringExtra("result"));
        assertTrue(h.isFinishing());
    }

    @Test
    public void resultShowsTextAndTryStartsNewGame() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Recult.class).putExtra("result", "Solved in 00:07");
        Recult r = Robolectric.buildActivity(Recult.class, i).setup().get();
        assertEquals("Solved in 00:07", ((TextView) r.findViewById(R.id.txtResult)).getText().toString());
        r.tryButton.performClick();
        assertEquals(Hifw.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(r.isFinishing());
    }

    @Test
    public void dropOutsideAnyPieceAndUnknownPictureChangeNothing() {
        Hifw h = game(0);
        List before = new ArrayList(h.adapter.pieces);
        View first = h.recyclerView.getChildAt(0);
        drag(h, first, 20, h.recyclerView.getChildAt(3).getBottom() + 20);
        assertEquals(before, h.adapter.pieces);
        assertNull(shadowOf(h).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0f, first.getTranslationY(), 0f);
        h.finish();
        Hifw empty = game(4);
        assertEquals(0, empty.recyclerView.getChildCount());
        empty.finish();
    }
}
