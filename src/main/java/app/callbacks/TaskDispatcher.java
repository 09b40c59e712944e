package app.callbacks;

import viewsupport.ViewHelpers;

import player.AudioPlayer;
import player.MediaPeriod;
import player.MediaTimeline;
import player.MediaWindow;
import player.PlaybackInfo;
import player.PlayerCore;

import adutil.AdLogger;
import ads.AdEventListener;
import ads.AdFailureNotifier;
import ads.AdListenerHolder;
import apiclient.ApiClient;
import app.bmi.BmiFragment;
import app.bmi.EditTextFocusListener;
import app.bmi.NoStretchingFragment;
import app.exercises.ExerciseBaseTask;
import app.util.AppUtils;
import appset.AppSetIdStore;
import component.ComponentHost;
import connection.ConnectionStatus;
import constraints.ConstraintsTracker;
import drag.DragHelper;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import fragments.BaseDialogFragment;
import fragments.FragmentController;
import fragments.ViewTransitionEnd;
import futures.PendingResult;
import helpers.PrefsHelper;
import listeners.AddWorkoutClickListener;
import mediasource.PeriodId;
import mediautil.TimeUtil;
import playback.PlaybackTask;
import scroll.ListAutoScroller;
import scroll.ScrollRamp;
import support.ClientCallbacks;
import support.ClientHandler;
import support.ConnectionRegistry;
import support.ConnectionTask;
import support.DispatchTask;
import support.SettleTracker;
import support.SignOutCallback;
import workimpl.WorkManagerInstance;
import workmodel.StoredWork;
import workruntime.FailureOutcome;
import workruntime.RetryOutcome;
import workruntime.WorkLogger;
import workruntime.WorkOutcome;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.NoItemInternetIcon;
import com.ixlevia.components.activity.WelcomeStepper;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

import java.util.Collections;
import java.util.LinkedList;
import java.util.WeakHashMap;

/**
 * Runs one of many unrelated actions chosen by kind. The target must be the type the chosen case
 * casts it to, or run throws ClassCastException. Any kind outside 0 to 28 falls to the default
 * case, which treats the target as an ad-listener holder.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskDispatcher(ConnectionRegistry registry, ConnectionTask target) {
        this(target, 4);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TextInputLayout layout = (TextInputLayout) target;
                View inner = layout.v.endIconView;
                // Calling jumpDrawablesToCurrentState right after the click shows the icon's new
                // state at once instead of animating the pressed transition.
                inner.performClick();
                inner.jumpDrawablesToCurrentState();
                break;
            }

            case 1: {
                ((ClientHandler) target).retryConnection();
                break;
            }

            case 2: {
                SignOutCallback sc = (SignOutCallback) target;
                ApiClient m = ((ClientHandler) sc.handler).client;
                // The reason text names the client's runtime class, so the disconnect can be
                // traced to the concrete client type.
                m.disconnect(m.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }

            case 3: {
                ClientCallbacks y = (ClientCallbacks) target;
                y.failureListener.onFailure(new ConnectionStatus(4));
                break;
            }

            case 4: {
                throw null;
            }

            case 5: {
                ViewPager vp = (ViewPager) target;
                vp.setScrollState(0);
                vp.r();
                break;
            }

            case 6: {
                Worker gw = (Worker) target;
                try {
                    // Both outcomes reach gw.y. A result is set, and any Throwable, an Error
                    // included, is set as its exception, so whoever waits on it always completes.
                    WorkOutcome result = gw.doWork();
                    gw.y.set(result);
                } catch (Throwable t) {
                    gw.y.setException(t);
                }
                break;
            }

            case 7: {
                AppSetIdStore store = (AppSetIdStore) target;
                // A missing timestamp reads as -1, which means no expiry applies and the id is
                // kept.
                long lastUsed = AppSetIdStore.getPreferences((Context) store.context).getLong("app_set_id_last_used_time", -1L);
                // The stored id expires 390 days after its last use.
                long expiry = lastUsed == -1L ? -1L : lastUsed + 33696000000L;
                // Example: a last use at 1,000,000 ms gives an expiry of 33,697,000,000 ms. The id
                // is cleared only once the clock passes that.
                if(expiry != -1L && System.currentTimeMillis() > expiry) {
                    Context ctx = (Context) store.context;
                    // commit writes synchronously and returns false on failure. A failed removal
                    // is only logged, and the timestamp removal below still runs.
                    if(!AppSetIdStore.getPreferences(ctx).edit().remove("app_set_id").commit()) {
                        String pkg = String.valueOf(ctx.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID generated for App ".concat(pkg) : new String("Failed to clear app set ID generated for App "));
                    }
                    if(!ctx.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String pkg1 = String.valueOf(ctx.getPackageName());
                        Log.e("AppSet", pkg1.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(pkg1) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            }

            case 8: {
                PlaybackTask playbackTask = (PlaybackTask) target;
                playbackTask.perform();
                break;
            }

            case 9: {
                ((MainMasterTabsActivity) target).exitPending = false;
                break;
            }

            case 10: {
                AddWorkoutClickListener awcl = (AddWorkoutClickListener) target;
                // With a network the exercise screen is started. Without one the spinner is hidden
                // and the offline layout shown, and nothing retries.
                if(AppUtils.isNetworkAvailable(((NoItemInternetIcon) awcl.activity).getApplicationContext())) {
                    Intent intent = new Intent(((NoItemInternetIcon) awcl.activity).getApplicationContext(), ExerciseBaseTask.class);
                    ((NoItemInternetIcon) awcl.activity).startActivity(intent);
                } else {
                    ((NoItemInternetIcon) awcl.activity).progressBar.setVisibility(View.GONE);
                    ((NoItemInternetIcon) awcl.activity).noInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 11: {
                ((WelcomeStepper) target).exitPending = false;
                break;
            }

            case 12: {
                ListAutoScroller scroller = (ListAutoScroller) target;
                // Once running is false nothing happens and nothing is reposted. The loop restarts
                // only when this task is queued again.
                if(scroller.running) {
                    boolean animStarted = scroller.needsReset;
                    ScrollRamp ramp = scroller.ramp;
                    // On the first frame after a reset the ramp restarts with startTime and
                    // deltaTime both set to now, so the first delta below is zero.
                    if(animStarted) {
                        scroller.needsReset = false;
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = now;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5f;
                    }
                    // The loop stops once the ramp-down that began at stopTime has fully elapsed,
                    // or as soon as shouldAnimate reports false. A stopTime of -1 or 0 never ends
                    // it by time.
                    if(ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + (long) ramp.rampDownDuration
                            || !scroller.shouldAnimate()) {
                        scroller.running = false;
                    } else {
                        boolean halt = scroller.needsCancel;
                        View v = scroller.targetView;
                        // Action 3 is ACTION_CANCEL. The view is told once that its current
                        // gesture is cancelled, before scrolling by program begins.
                        if(halt) {
                            scroller.needsCancel = false;
                            long ms = SystemClock.uptimeMillis();
                            MotionEvent e = MotionEvent.obtain(ms, ms, 3, 0.0f, 0.0f, 0);
                            v.onTouchEvent(e);
                            e.recycle();
                        }
                        long currentAnimationTimeMillis = ramp.deltaTime;
                        // deltaTime is 0 only if the ramp was never started, since the reset above
                        // sets it to the current animation time.
                        if(currentAnimationTimeMillis == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        } else {
                            long now1 = AnimationUtils.currentAnimationTimeMillis();
                            float progress = ramp.valueAt(now1);
                            // The factor 4p - 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p =
                            // 0.5. For p = 0.25 it gives 0.75.
                            float ib = progress * 4.0f + -4.0f * progress * progress;
                            long diff = now1 - currentAnimationTimeMillis;
                            ramp.deltaTime = now1;
                            // The scroll amount is elapsed ms times that factor times velocityY,
                            // truncated to int: 16 ms × 0.75 × 2 = 24 px.
                            int cx = (int) ((float) diff * ib * ramp.velocityY);
                            scroller.listView.scrollListBy(cx);
                            WeakHashMap animatorMap = ViewHelpers.propertyAnimators;
                            // Reposting on the view's next animation frame keeps the scroll going
                            // frame by frame until the stop test above passes.
                            v.postOnAnimation(this);
                        }
                    }
                }
                break;
            }

            case 13: {
                AllMenuExercisesList amel = (AllMenuExercisesList) target;
                // This runs every 50 ms while either flag is set. Searching counts up without
                // limit. Filtering counts down and stops at 0 but keeps polling. isLoading picks
                // which counter shows the value.
                if(amel.isSearching) {
                    if(amel.isLoading) {
                        amel.maxVisibleItems++;
                        amel.primaryCounter.setText("" + amel.maxVisibleItems);
                    } else {
                        amel.maxVisibleItems++;
                        amel.secondaryCounter.setText("" + amel.maxVisibleItems);
                    }
                    amel.uiHandler.postDelayed(new TaskDispatcher(amel, 13), 50);
                } else if(amel.isFiltering) {
                    if(amel.isLoading) {
                        int current = amel.maxVisibleItems;
                        if(current > 0) {
                            amel.maxVisibleItems = current - 1;
                            amel.primaryCounter.setText("" + amel.maxVisibleItems);
                        }
                    } else {
                        int current = amel.maxVisibleItems;
                        if(current > 0) {
                            amel.maxVisibleItems = current - 1;
                            amel.secondaryCounter.setText("" + amel.maxVisibleItems);
                        }
                    }
                    amel.uiHandler.postDelayed(new TaskDispatcher(amel, 13), 50);
                }
                break;
            }

            case 14: {
                DragHelper dh = (DragHelper) target;
                dh.setDragState(0);
                break;
            }

            case 15: {
                ConstraintTrackingWorker ctw = (ConstraintTrackingWorker) target;
                // Delegation fails in three cases: no class name is given, the factory returns
                // null, or no stored work spec has this worker's id. In each case the result is
                // set without starting a delegate.
                String worker = ctw.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                boolean notEmpty = !TextUtils.isEmpty(worker);
                WorkOutcome result;
                if(!notEmpty) {
                    WorkLogger.get().error(ConstraintTrackingWorker.D, "No worker to delegate to.");
                    result = new FailureOutcome();
                    ctw.B.set(result);
                } else {
                    ctw.C = ctw.getWorkerFactory().createWorker(ctw.getApplicationContext(), worker, ctw.y);
                    if(ctw.C == null) {
                        WorkLogger.get().debug(ConstraintTrackingWorker.D, "No worker to delegate to.");
                        result = new FailureOutcome();
                        ctw.B.set(result);
                    } else {
                        StoredWork workSpec = WorkManagerInstance.getInstance(ctw.getApplicationContext()).database.workSpecDao().findById(ctw.getId().toString());
                        if(workSpec == null) {
                            result = new FailureOutcome();
                            ctw.B.set(result);
                        } else {
                            ConstraintsTracker tracker = new ConstraintsTracker(ctw.getApplicationContext(), ctw.getTaskExecutor(), ctw);
                            tracker.replace(Collections.singletonList(workSpec));
                            // Unmet constraints give a retry rather than a failure, so the work
                            // runs again later.
                            if(!tracker.areAllConstraintsMet(ctw.getId().toString())) {
                                WorkLogger.get().debug(ConstraintTrackingWorker.D, PrefsHelper.concatThree("Constraints not met for delegate ", worker, ". Requesting retry."));
                                result = new RetryOutcome();
                                ctw.B.set(result);
                            } else {
                                WorkLogger.get().debug(ConstraintTrackingWorker.D, PrefsHelper.concatTwo("Constraints met for delegate ", worker));
                                try {
                                    PendingResult future = ctw.C.startWork();
                                    // The delegate's future is observed through a DispatchTask of
                                    // kind 17 on the background executor. On this path ctw.B is
                                    // not set here.
                                    future.addListener(new DispatchTask(ctw, 17, future), ctw.getBackgroundExecutor());
                                } catch (Throwable th) {
                                    Throwable[] errors = new Throwable[]{th};
                                    WorkLogger.get().debug(ConstraintTrackingWorker.D,
                                            PrefsHelper.concatThree("Delegated worker ", worker, " threw exception in startWork."),
                                            errors);
                                    // ctw.A is read while holding ctw.z. If it is set the result
                                    // is a retry, and if it is clear the result is a failure.
                                    Object lock = ctw.z;
                                    synchronized(lock) {
                                        if(ctw.A) {
                                            WorkLogger.get().debug(ConstraintTrackingWorker.D, "Constraints were unmet, Retrying.");
                                            result = new RetryOutcome();
                                            ctw.B.set(result);
                                        } else {
                                            result = new FailureOutcome();
                                            ctw.B.set(result);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 16: {
                long duration;
                PlayerMusicTabs pmt = (PlayerMusicTabs) target;
                AudioPlayer player = pmt.player;
                // Both thread checks run before any player state is read.
                player.verifyThread();
                PlayerCore core = player.core;
                core.verifyCoreThread();
                // During an ad the seek bar tracks the ad's own length, not the content window's.
                if(core.isPlayingAd()) {
                    PlaybackInfo playbackInfo = core.playbackInfo;
                    PeriodId playingPeriod = playbackInfo.periodId;
                    MediaTimeline timeline = playbackInfo.timeline;
                    MediaPeriod period = core.period;
                    timeline.getPeriodByUid(playingPeriod.periodUid, period);
                    duration = TimeUtil.usToMs(period.getAdDuration(playingPeriod.adGroupIndex, playingPeriod.adIndexInGroup));
                } else {
                    MediaTimeline timeline1 = core.getTimeline();
                    if(!timeline1.isEmpty()) {
                        int windowIndex = core.getWindowIndex();
                        MediaWindow window = (MediaWindow) core.window;
                        duration = TimeUtil.usToMs(timeline1.getWindow(windowIndex, window, 0L).durationUs);
                    } else {
                        // Duration is unknown when the timeline is empty.
                        duration = -9223372036854775807L;
                    }
                }
                long position1 = pmt.player.getCurrentPosition();
                // Position is scaled to 0..10000 of the duration: 30,000 ms of 120,000 ms gives
                // 2,500. With the unknown-duration value the ratio truncates to 0. A zero duration
                // gives an infinite or NaN ratio, which intValue turns into Integer.MAX_VALUE or
                // 0.
                position1 = Double.valueOf((double) position1 / (double) duration * 10000.0D).intValue();
                pmt.seekBar.setProgress((int) position1);
                // The update repeats every 100 ms only while playing, and the loop ends once
                // playback stops.
                if(pmt.player.isPlaying()) {
                    pmt.progressHandler.postDelayed(this, 100L);
                }
                break;
            }

            case 17: {
                DrawerDragCallback fg = (DrawerDragCallback) target;
                int minVisibleChildWidth;
                // Gravity 3 is LEFT and 5 is RIGHT. The peek position leaves edgeSize pixels of
                // the drawer on screen. A 300 px left drawer with a 20 px edge goes to left -280,
                // and on a 1080 px layout a right drawer goes to left 1060.
                int drawerPeekDistance = fg.dragHelper.edgeSize;
                int currentDrawerOffset = fg.gravity;
                boolean ms = currentDrawerOffset == 3;
                DrawerLayout drawerWidth = fg.drawerLayout;
                View minRightDrawerOffset;
                if(ms) {
                    minRightDrawerOffset = drawerWidth.d(3);
                    minVisibleChildWidth = -(minRightDrawerOffset != null ? minRightDrawerOffset.getWidth() : 0) + drawerPeekDistance;
                } else {
                    minRightDrawerOffset = drawerWidth.d(5);
                    minVisibleChildWidth = drawerWidth.getWidth() - drawerPeekDistance;
                }
                // The drawer is slid only if it shows less than the peek amount and g returns 0
                // for it.
                if(minRightDrawerOffset != null
                        && (ms && minRightDrawerOffset.getLeft() < minVisibleChildWidth
                        || !ms && minRightDrawerOffset.getLeft() > minVisibleChildWidth)
                        && drawerWidth.g(minRightDrawerOffset) == 0) {
                    DrawerLayoutParams layoutparams = (DrawerLayoutParams) minRightDrawerOffset.getLayoutParams();
                    int oppositeEdge = minRightDrawerOffset.getTop();
                    fg.dragHelper.smoothSlideViewTo(minRightDrawerOffset, minVisibleChildWidth, oppositeEdge);
                    layoutparams.isPeeking = true;
                    drawerWidth.invalidate();
                    View coveredDrawer = drawerWidth.d(currentDrawerOffset == 3 ? 5 : 3);
                    if(coveredDrawer != null) {
                        drawerWidth.b(coveredDrawer, true);
                    }
                    // The cancel goes to every child only while K is false, and K is then set, so
                    // repeated peeks send it once.
                    if(!drawerWidth.K) {
                        long ms1 = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(ms1, ms1, 3, 0.0f, 0.0f, 0);
                        oppositeEdge = drawerWidth.getChildCount();
                        for(int msInt = 0; msInt < oppositeEdge; ++msInt) {
                            View childView = drawerWidth.getChildAt(msInt);
                            childView.dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerWidth.K = true;
                    }
                }
                break;
            }

            case 18: {
                androidx.lifecycle.w_2 w = (androidx.lifecycle.w_2) target;
                Object o;
                // f is taken and reset to k in one locked step, so a value stored afterwards is
                // left for a later run. d is called outside the lock.
                synchronized(w.a) {
                    o = w.f;
                    w.f = androidx.lifecycle.w_2.k;
                }
                w.d(o);
                break;
            }

            case 19: {
                ComponentHost lm = (ComponentHost) target;
                try {
                    // Only two exceptions are swallowed, matched by exact message text: the
                    // state-saved error and the null host-handler error. Any other message, a
                    // reworded one included, is rethrown.
                    ComponentHost.invokeBackPressed(lm);
                    return;
                } catch (IllegalStateException istate) {
                    String msg = istate.getMessage();
                    if(!TextUtils.equals(msg, "Can not perform this action after onSaveInstanceState")) {
                        throw istate;
                    } else {
                        return;
                    }
                } catch (NullPointerException nullPointerException) {
                    String s = nullPointerException.getMessage();
                    if(!TextUtils.equals(s, "Attempt to invoke virtual method \'android.os.Handler android.app.FragmentHostCallback.getHandler()\' on a null object reference")) {
                        throw nullPointerException;
                    } else {
                        return;
                    }
                }
            }

            case 20: {
                SettleTracker behavior = (SettleTracker) target;
                // pending is cleared before anything else, so it is already false when settle runs
                // below.
                behavior.pending = false;
                BottomSheetBehavior b = (BottomSheetBehavior) behavior.sheetBehavior;
                DragHelper dragHelper = b.h0;
                // While the drag helper is still settling, settle is called again for the same
                // target state. Once it has finished, H is called only if g0 equals 2.
                if(dragHelper != null && dragHelper.continueSettling()) {
                    behavior.settle(behavior.targetState);
                } else {
                    boolean anchoredPos = b.g0 == 2;
                    if(anchoredPos) {
                        b.H(behavior.targetState);
                    }
                }
                break;
            }

            case 21: {
                NoStretchingFragment nsf = (NoStretchingFragment) target;
                nsf.exercises = nsf.repository.getFavoriteMusic("no");
                (nsf.adapter.items = new LinkedList<>()).addAll(nsf.exercises);
                nsf.adapter.refresh();
                break;
            }

            case 22: {
                BmiFragment bmi = (BmiFragment) target;
                BmiFragment.updateBmiView(bmi);
                break;
            }

            case 23: {
                // Flag 1 is SHOW_IMPLICIT. Cases 23 and 24 do the same thing.
                EditTextFocusListener eff = (EditTextFocusListener) target;
                ((InputMethodManager) eff.fragment.getHostContext().getSystemService("input_method"))
                        .showSoftInput(eff.editText, 1);
                break;
            }

            case 24: {
                EditTextFocusListener focusListener = (EditTextFocusListener) target;
                ((InputMethodManager) focusListener.fragment.getHostContext().getSystemService("input_method"))
                        .showSoftInput(focusListener.editText, 1);
                break;
            }

            case 25: {
                ViewTransitionEnd ef = (ViewTransitionEnd) target;
                ViewGroup vg = ef.container;
                vg.endViewTransition(ef.childView);
                ef.animationInfo.complete();
                break;
            }

            case 26: {
                BaseDialogFragment dialouge = (BaseDialogFragment) target;
                dialouge.dismissListener.onDismiss(dialouge.dialog);
                break;
            }

            case 27: {
                ((FragmentController) target).execPending(true);
                break;
            }

            case 28: {
                AdFailureNotifier notifier = (AdFailureNotifier) target;
                AdEventListener listener = notifier.source.adListener;
                // With no listener the notification is dropped silently. A RemoteException from
                // the listener is logged and not rethrown, so run returns normally.
                if(listener == null) {
                    return;
                }
                try {
                    listener.onAdFailedToLoad(1);
                } catch (RemoteException e) {
                    AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
                }
                break;
            }

            default: {
                // This matches case 28 but reads the listener straight from the target.
                AdListenerHolder holder = (AdListenerHolder) target;
                AdEventListener listener = holder.adListener;
                if(listener == null) {
                    return;
                }
                try {
                    listener.onAdFailedToLoad(1);
                } catch (RemoteException e) {
                    AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
                }
            }
        }
    }
}
