/*
 * Test listener that appends one name per callback to a public list, in order. With print set, it
 * echoes each name to standard output, as Example uses it.
 */
package com.xm.ark.ext;

import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the name of each callback it hears, and prints it when asked to.
 */
public class RecordingListener implements IAdListenerExt {

    /**
     * Tests compare this list against expected call sequences or read single entries by index.
     */
    public final List<String> calls = new ArrayList<>();

    private final boolean print;

    public RecordingListener() {
        this(false);
    }

    public RecordingListener(boolean print) {
        this.print = print;
    }

    /**
     * Every callback goes through here, so subclasses that override a callback and call super
     * still record it.
     */
    protected void hear(String call) {
        calls.add(call);
        if (print) {
            System.out.println("  listener: " + call);
        }
    }

    @Override
    public void onAdLoaded() {
        hear("onAdLoaded");
    }

    @Override
    public void onAdFailed(String msg) {
        // The message is dropped and only the name is kept.
        hear("onAdFailed");
    }

    @Override
    public void onAdClicked() {
        hear("onAdClicked");
    }

    @Override
    public void onAdShowed() {
        hear("onAdShowed");
    }

    @Override
    public void onAdShowFailed() {
        hear("onAdShowFailed");
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // The error message is kept so a test can assert on it, for example onAdShowFailed(no ad
        // is ready to show).
        hear("onAdShowFailed(" + errorInfo.getMessage() + ")");
    }

    @Override
    public void onAdClosed() {
        hear("onAdClosed");
    }

    @Override
    public void onRewardFinish() {
        hear("onRewardFinish");
    }

    @Override
    public void onSkippedVideo() {
        hear("onSkippedVideo");
    }

    @Override
    public void onStimulateSuccess() {
        hear("onStimulateSuccess");
    }

    @Override
    public void onVideoFinish() {
        hear("onVideoFinish");
    }
}
