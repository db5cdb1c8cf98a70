/*
 * Wraps a native ad's video callbacks: each lifecycle method forwards to the bound ad data, held
 * through a WeakReference so the wrapper does not keep it reachable, and also drives a playState
 * machine with duration and position counters. While the state is PLAYING and the duration is
 * positive, a Runnable on a main-looper Handler reposts itself every updateInterval ms and
 * dispatches progress. That progress comes either from values pushed through onVideoProgressUpdate
 * or from polling an IVideoInfoFormChannel. When neither source exists, pause and resume only
 * forward their callbacks. dispatchProgress drops repeats of the last position, and destroy stops
 * the loop and releases the references.
 */
package com.velrilio.sdk.natives;

import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 * 原生广告视频监听包装类，用于转发原生广告视频生命周期回调，并在主线程定时同步视频进度。
 * </p>
 * <p>
 * 使用方法（两种方式二选一即可）：
 * <ul>
 *     <li>方式一：当能从渠道中获取视频信息时，实现 {@link IVideoInfoFormChannel} 并调用
 *     {@link WMNativeAdMediaListenerWrapper#setVideoInfoFormChannel} 方法
 *     </li>
 *     <li>方式二：当渠道中无法获取视频信息时，按照视频生命周期调用本类对应的回调方法</li>
 * </ul>
 * </p>
 */
@SuppressWarnings("unused")
public class WMNativeAdMediaListenerWrapper {


    /**
     * Only PLAYING keeps the progress loop alive; any other state makes the next tick remove
     * itself.
     */
    public enum PlayState {
        IDLE,
        PLAYING,
        PAUSED,
        COMPLETED
    }

    /**
     * Milliseconds between progress ticks; setVideoProgressUpdateInterval clamps to at least
     * MIN_UPDATE_INTERVAL.
     */
    public static final int DEFAULT_UPDATE_INTERVAL = 1000;
    public static final int MIN_UPDATE_INTERVAL = 500;

    /**
     * Built on the main looper, so the progress task and the channel polls it makes run on the
     * main thread.
     */
    public Handler handler;
    public Runnable progressTask;

    public int updateInterval = DEFAULT_UPDATE_INTERVAL;
    /**
     * Becomes true on the first onVideoProgressUpdate and is never cleared here; from then on
     * ticks re-dispatch the pushed position instead of polling the channel.
     */
    public boolean hasProgressReported = false;
    /**
     * Mirrors whether setVideoInfoFormChannel received a non-null channel; together with
     * hasProgressReported it decides whether pause and resume change state.
     */
    public boolean hasChannel = false;
    public WeakReference<WMCustomNativeAdData> dataRef;
    public IVideoInfoFormChannel videoChannel;
    /**
     * Starts at -1 so the first real position, even 0, is not mistaken for a repeat by
     * dispatchProgress.
     */
    public long lastReportedPosition = -1;

    /**
     * Set once onVideoCompleted has forwarded the completion callback for the current COMPLETED
     * state. Cleared when the periodic task marks the video COMPLETED on its own.
     */
    private boolean completedReported = false;

    /**
     * 播放状态
     */
    public final AtomicReference<PlayState> playState = new AtomicReference<>(PlayState.IDLE);
    
    /**
     * 视频时长
     */
    public final AtomicLong duration = new AtomicLong(-1);
    
    /**
     * 当前播放进度
     */
    public final AtomicLong position = new AtomicLong(0);
    
    /**
     * 销毁标志
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    
    /**
     * 播放开始时间戳（毫秒，基于系统时间）
     */
    public final AtomicLong playStartTime = new AtomicLong(0);
    
    public final AtomicLong stallTime = new AtomicLong(0);
    
    public final AtomicLong pausedTime = new AtomicLong(0);

    public WMNativeAdMediaListenerWrapper(WMCustomNativeAdData data) {
        bindAdData(data);
    }

    /**
     * The channel is stored before binding so hasChannel is already set when callbacks begin.
     */
    public WMNativeAdMediaListenerWrapper(WMCustomNativeAdData data, IVideoInfoFormChannel videoChannel) {
        setVideoInfoFormChannel(videoChannel);
        bindAdData(data);
    }
    
    public final void bindAdData(WMCustomNativeAdData data) {
        dataRef = new WeakReference<>(data);
        handler = new Handler(Looper.getMainLooper());
        createProgressTask();
    }
    

    /**
     * Polled on every tick until progress is pushed; a duration is used only when above 0 and a
     * progress only when 0 or more.
     */
    public interface IVideoInfoFormChannel {
        long getVideoDuration();

        long getVideoProgress();
    }

    public final void createProgressTask() {
        progressTask = new Runnable() {
            @Override
            public void run() {
                // After destroy the task returns without reposting, ending the loop.
                if (destroyed.get()) {
                    return;
                }
                // 只在播放状态下执行
                if (playState.get() != PlayState.PLAYING) {
                    // Leaving PLAYING ends the loop here; scheduleProgressTask restarts it on
                    // resume.
                    stopProgressTask();
                    return;
                }
                
                if (duration.get() <= 0) {
                    // Returns without reposting, so an unknown duration stops ticking until
                    // something reschedules the task.
                    return;
                }

                syncProgressFromChannel();
                
                // The task reposts itself; scheduleProgressTask removes any pending copy first, so
                // only one chain runs at a time.
                handler.postDelayed(this, updateInterval);
            }
        };
    }

    public final void syncProgressFromChannel() {
        PlayState state = playState.get();
        // Pushed progress wins over the channel: the stored position is re-dispatched as is.
        if (hasProgressReported) {
            dispatchProgress(position.get(), duration.get());
            return;
        }
        long v = duration.get();
        IVideoInfoFormChannel channel = videoChannel;
        if (channel != null) {
            long vv = channel.getVideoDuration();
            if (vv > 0) {
                v = vv;
                duration.set(v);
            }
            long vp = channel.getVideoProgress();
            if (vp >= 0) {
                position.set(vp);
                // Reaching the duration marks COMPLETED; with duration 15000 and progress 15000
                // the state flips, and the next tick stops the loop.
                if (vp >= v){
                    playState.set(PlayState.COMPLETED);
                    // Cleared so a later onVideoCompleted still forwards the completion callback
                    // instead of treating it as a duplicate.
                    completedReported = false;
                }
                dispatchProgress(vp, v);
            }
        }
    }
    
    /**
     * 重置播放状态
     */
    public final void resetPlaybackState() {
        // Returns to the initial values, including duration -1, which blocks scheduling until a
        // positive duration arrives.
        position.set(0);
        stallTime.set(0);
        pausedTime.set(0);
        playState.set(PlayState.IDLE);
        duration.set(-1);
    }
    
    /**
     * 启动/重置进度任务
     */
    public final void scheduleProgressTask() {
        // Without a positive duration there is nothing to measure progress against, so no task is
        // posted.
        if (duration.get() <= 0) {
            return;
        }
        
        // Removing first keeps a restart from leaving two self-reposting chains on the handler.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }
    
    /**
     * 停止进度任务
     */
    public final void stopProgressTask() {
        handler.removeCallbacks(progressTask);
    }

    /**
     * 视频加载完成
     */
    public void onVideoLoad() {
        WMCustomNativeAdDataEvent dataEvent = dataRef.get();
        if (dataEvent != null) {
            dataEvent.callNativeAdVideoLoad();
        }

    }

    /**
     * 视频开始播放
     * @param videoDuration 视频时长
     */
    public void onVideoStart(long videoDuration) {
        PlayState currentState = playState.get();
        
        // A fresh play or a replay after completion starts from position 0 with the IDLE state.
        if (currentState == PlayState.IDLE || currentState == PlayState.COMPLETED) {
            resetPlaybackState();
        }
        
        // Set after the reset so the reset's -1 does not overwrite the new duration.
        duration.set(videoDuration);
        WMCustomNativeAdDataEvent dataEvent = dataRef.get();
        if (dataEvent != null) {
            dataEvent.callNativeAdVideoStart();
        }
        // With no progress source, a repeated start while PLAYING only forwards the start
        // callback, and a start from PAUSED also forwards a resume.
        if (!hasProgressReported && !hasChannel){
            if (currentState == PlayState.PLAYING) {
                return;
            }
    
            if (currentState == PlayState.PAUSED) {
                // 从暂停恢复
                onVideoResume();
                return;
            }
            
            // 开始播放
            playState.set(PlayState.PLAYING);
            // The start time is recorded only on this path.
            playStartTime.set(System.currentTimeMillis());
            scheduleProgressTask();
        } else {
            // 开始播放
            playState.set(PlayState.PLAYING);
            scheduleProgressTask();
        }
    }

    /**
     * 视频暂停
     */
    public void onVideoPause() {
        WMCustomNativeAdDataEvent dataEvent = dataRef.get();
        if (dataEvent != null) {
            dataEvent.callNativeAdVideoPause();
        }
        // 既无进度上报也无渠道信息时只转发回调
        if (!hasProgressReported && !hasChannel){
            return;
        }
        
        playState.set(PlayState.PAUSED);
        stopProgressTask();
    }

    /**
     * 视频恢复播放
     */
    public void onVideoResume() {
        WMCustomNativeAdDataEvent dataEvent = dataRef.get();
        if (dataEvent != null) {
            dataEvent.callNativeAdVideoResume();
        }
        // 既无进度上报也无渠道信息时只转发回调
        if (!hasProgressReported && !hasChannel){
            return;
        }
        
        playState.set(PlayState.PLAYING);
        scheduleProgressTask();
    }
    
    /**
     * 视频播放进度更新
     * @param currentPosition 当前播放位置
     * @param videoDuration 视频总时长
     */
    public void onVideoProgressUpdate(long currentPosition, long videoDuration) {
        // A changed duration restarts the loop at once; an unchanged one leaves the running chain
        // alone.
        if (duration.get() != videoDuration) {
            duration.set(videoDuration);
            scheduleProgressTask();
        }

        position.set(currentPosition);
        // Any pushed update forces PLAYING, which also lets the next tick keep the loop alive.
        playState.set(PlayState.PLAYING);
        hasProgressReported = true;
    }

    /**
     * 视频播放完成
     */
    public void onVideoCompleted() {
        // Dedup: a second completion call while already COMPLETED and reported forwards nothing.
        if (playState.get() == PlayState.COMPLETED && completedReported) {
            return;
        }
        
        playState.set(PlayState.COMPLETED);
        completedReported = true;
        stopProgressTask();

        long t = duration.get();
        // Snaps the position to the end so listeners see a final tick; for example, with position
        // 29000 of 30000 it dispatches 30000 of 30000 before completing.
        if (position.get() != t) {
            position.set(t);
            dispatchProgress(position.get(), duration.get());
        }

        WMCustomNativeAdDataEvent nativeAdDataEvent = dataRef.get();
        if (nativeAdDataEvent != null) {
             nativeAdDataEvent.callNativeAdVideoCompleted();
        }
    }
    
    /**
     * 视频播放错误
     * @param error 错误信息
     */
    public void onVideoError(WMAdapterError error) {
        WMCustomNativeAdDataEvent nativeAdDataEvent = dataRef.get();
        if (nativeAdDataEvent != null) {
             nativeAdDataEvent.callNativeAdVideoError(error);
        }
        // IDLE makes the next onVideoStart reset the counters as for a fresh play.
        playState.set(PlayState.IDLE);
        stopProgressTask();
    }

    // ==================== 状态查询方法 ====================
    
    /**
     * 获取当前播放进度
     */
    public long getCurrentPosition() {
        return position.get();
    }
    
    /**
     * 获取视频总时长
     */
    public long getVideoDuration() {
        return duration.get();
    }
    
    /**
     * 判断是否正在播放
     */
    public boolean isPlaying() {
        return playState.get() == PlayState.PLAYING;
    }
    
    /**
     * 判断是否已完成
     */
    public boolean isCompleted() {
        return playState.get() == PlayState.COMPLETED;
    }
    
    /**
     * 判断是否已暂停
     */
    public boolean isPaused() {
        return playState.get() == PlayState.PAUSED;
    }
    
    /**
     * 判断是否已销毁
     */
    public boolean isDestroyed() {
        return destroyed.get();
    }
    
    /**
     * 销毁资源，释放 Handler 和相关引用
     */
    public void destroy() {
        // The compare-and-set runs the teardown once even if destroy is called repeatedly or from
        // several threads.
        if (destroyed.compareAndSet(false, true)) {
            handler.removeCallbacks(progressTask);
            // After clearing, every forward through dataRef finds null and sends nothing.
            dataRef.clear();
            handler.removeCallbacksAndMessages(null);
            progressTask = null;
            videoChannel = null;
        }
    }

    /**
     * 设置从渠道内获取播放信息的方式
     * @param channel 获取播放信息的方式
     */
    public void setVideoInfoFormChannel(IVideoInfoFormChannel channel) {
        hasChannel = channel != null;
        videoChannel = channel;
    }

    /**
     * 设置进度更新间隔（毫秒）
     * @param interval 间隔时间，小于等于 MIN_UPDATE_INTERVAL 时使用最小间隔
     */
    public void setVideoProgressUpdateInterval(int interval) {
        // Clamps small values: 300 becomes 500, 500 stays 500, and 800 is kept.
        if (interval <= MIN_UPDATE_INTERVAL) {
            updateInterval = MIN_UPDATE_INTERVAL;
        } else {
            updateInterval = interval;
        }
    }
    
    /**
     * 派发进度更新
     */
    public final void dispatchProgress(long currentPosition, long videoDuration) {

        WMCustomNativeAdDataEvent dataEvent = dataRef.get();
        // Skips a position equal to the last dispatched one, so two ticks both at 4000 forward
        // only the first.
        if (dataEvent == null || currentPosition == lastReportedPosition) {
            return;
        }
        
        lastReportedPosition = currentPosition;
        dataEvent.callNativeAdVideoProgressUpdate(currentPosition, videoDuration);
    }
}
