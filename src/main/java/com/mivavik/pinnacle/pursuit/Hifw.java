package com.mivavik.pinnacle.pursuit;

import puzzle.PieceTouchCallback;
import puzzle.PuzzleAdapter;
import puzzle.PuzzleClickListener;
import puzzle.TimerThread;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import pieces.PieceSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import touch.GestureListener;
import touch.ItemHolder;
import touch.RecoverAnimation;
import touch.TouchHelper;
import touch.TouchListener;

public final class Hifw extends BaseActivity {

    public int imageId;
    public RecyclerView recyclerView;
    public PuzzleAdapter adapter;
    public List startList;
    public TextView timerText;
    public List pieceList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_hifw);
        // The full-screen flag hides the status bar while this screen shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A missing extra falls back to 0, so the first piece list is used.
        imageId = getIntent().getIntExtra("imageId", 0);

        View gridView = findViewById(R.id.rc_view_pazl);
        Intrinsics.checkNotNullExpressionValue(gridView, "findViewById(...)");
        recyclerView = (RecyclerView) gridView;

        View timerView = findViewById(R.id.txt_timer);
        Intrinsics.checkNotNullExpressionValue(timerView, "findViewById(...)");
        timerText = (TextView) timerView;

        this.adapter = new PuzzleAdapter();

        PieceTouchCallback pieceTouchCallback = new PieceTouchCallback(adapter);
        TouchHelper itemTouchHelper = new TouchHelper(pieceTouchCallback);
        // The guard reports the named property as uninitialized and then throws, so nothing after
        // it runs with a null view.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rcView");
            throw null;
        }
        RecyclerView attachedView = itemTouchHelper.recyclerView;
        // Skipped when the helper is already on this view, so its listeners are never registered
        // twice.
        if (attachedView != recyclerView) {
            TouchListener touchListener = itemTouchHelper.touchListener;
            if (attachedView != null) {
                // Detach the helper from the RecyclerView it was attached to before
                attachedView.removeItemDecoration(itemTouchHelper);
                RecyclerView oldView = itemTouchHelper.recyclerView;
                oldView.onItemTouchListeners.remove(touchListener);
                if (oldView.interceptingOnItemTouchListener == touchListener) {
                    oldView.interceptingOnItemTouchListener = null;
                }
                ArrayList attachListeners = itemTouchHelper.recyclerView.onChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                ArrayList recoverAnimations = itemTouchHelper.recoverAnimations;
                for (int j = recoverAnimations.size() - 1; j >= 0; j--) {
                    RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(0);
                    RecyclerView currentView = itemTouchHelper.recyclerView;
                    ItemHolder holder = animation.holder;
                    itemTouchHelper.callback.clearView(currentView, holder);
                }
                recoverAnimations.clear();
                itemTouchHelper.overdrawChild = null;
                // -1 means no child is currently drawn over the others.
                itemTouchHelper.overdrawChildPosition = -1;
                VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    // A recycled tracker must not be touched again, so the field is cleared right
                    // after.
                    velocityTracker.recycle();
                    itemTouchHelper.velocityTracker = null;
                }
                GestureListener gestureListener = itemTouchHelper.gestureListener;
                if (gestureListener != null) {
                    // Disabled before being dropped so the old detector stops acting on events
                    // still in flight.
                    gestureListener.enabled = false;
                    itemTouchHelper.gestureListener = null;
                }
                if (itemTouchHelper.gestureDetector != null) {
                    itemTouchHelper.gestureDetector = null;
                }
            }
            // Attach the helper to the puzzle RecyclerView
            itemTouchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Swipe speeds come from dimension resources, so they scale with screen density.
            itemTouchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            itemTouchHelper.swipeEscapeMaxVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            // Movement shorter than the scaled touch slop is not treated as a drag.
            itemTouchHelper.touchSlop = ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
            itemTouchHelper.recyclerView.addItemDecoration(itemTouchHelper);
            itemTouchHelper.recyclerView.onItemTouchListeners.add(touchListener);
            RecyclerView newView = itemTouchHelper.recyclerView;
            // The attach-listener list is created lazily on the first attach.
            if (newView.onChildAttachStateListeners == null) {
                newView.onChildAttachStateListeners = new ArrayList<>();
            }
            newView.onChildAttachStateListeners.add(itemTouchHelper);
            itemTouchHelper.gestureListener = new GestureListener(itemTouchHelper);
            itemTouchHelper.gestureDetector = new GestureDetector(itemTouchHelper.recyclerView.getContext(),
                    itemTouchHelper.gestureListener);
        }

        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rcView");
            throw null;
        }

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPazl");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        PieceSource pieceSource = new PieceSource(1);

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPazl");
            throw null;
        }
        adapter.listener = new PuzzleClickListener(this);

        // Only ids 0 to 3 have piece lists; any other id leaves the adapter empty while the timer
        // still starts.
        if (imageId == 0 || imageId == 1 || imageId == 2 || imageId == 3) {
            List list = (List) pieceSource.lists.get(imageId);
            startList = list;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPazl");
                throw null;
            }

            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startList");
                throw null;
            }
            // Shuffling a copy keeps startList in its original order, and the adapter gets yet
            // another copy, so moving pieces never changes either list.
            ArrayList copy = new ArrayList(list);
            Collections.shuffle(copy);

            adapter.pieces = new ArrayList(copy);
            adapter.helper.refresh();
        }
        // A new timer thread starts on every create, including after a configuration change.
        TimerThread timerThread = new TimerThread(this);
        timerThread.start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
