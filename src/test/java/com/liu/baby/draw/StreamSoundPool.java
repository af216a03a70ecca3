package com.liu.baby.draw;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: on a device each play gets a stream id of its own, apart from the sample ids that load gives,
 * and stop takes a stream id; Robolectric's play answers 1 and its stop does nothing. This one numbers the
 * streams from 1001 and records which were stopped.
 */
@Implements(SoundPool.class)
public class StreamSoundPool extends ShadowSoundPool {
    private int lastStreamId = 1000;
    final List<Integer> streams = new ArrayList<>();
    final List<Integer> stopped = new ArrayList<>();

    @Override
    @Implementation
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate) {
        super._play(soundId, left, right, priority, loop, rate);
        streams.add(++lastStreamId);
        return lastStreamId;
    }

    @Implementation
    protected void stop(int streamId) {
        stopped.add(streamId);
    }
}
