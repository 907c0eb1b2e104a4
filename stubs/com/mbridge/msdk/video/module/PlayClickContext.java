package com.mbridge.msdk.video.module;

/**
 * Stand-in for what the Mintegral SDK hands a play-click listener: the video view it serves.
 */
final class PlayClickContext {

    final MBridgeVideoView videoView;

    PlayClickContext(MBridgeVideoView videoView) {
        this.videoView = videoView;
    }
}
