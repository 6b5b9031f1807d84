/*
 * Records microphone audio as AMR-NB to one fixed path. start creates and runs a MediaRecorder,
 * stop releases it, and getAmplitude reads its level in between.
 */
package com.tellatec.xntalk.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AMR file.
 */
public class RecordUtil {
    private final String path;
    /**
     * Non-null only between a successful start and the following stop.
     */
    private MediaRecorder recorder;

    public RecordUtil(String path) {
        this.path = path;
    }

    /** Starts recording to the path (its folder is made). */
    public void start() throws IOException {
        File parent = new File(path).getParentFile();
        // Missing folders are created. If mkdirs fails, the IOException is thrown before any
        // recorder exists.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        recorder = new MediaRecorder();
        // The calls follow MediaRecorder's required state order: audio source, output format,
        // encoder, output file, then prepare and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(path);
        recorder.prepare();
        recorder.start();
    }

    public void stop() throws IOException {
        if (recorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when nothing valid was recorded, for example when
            // stopped right after start. It is rethrown as IOException, and finally releases and
            // clears recorder either way.
            recorder.stop();
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    /** The loudness since the last call, 0 when not recording. */
    public double getAmplitude() {
        // getMaxAmplitude returns the peak since the previous call, so polling it gives one peak
        // per interval.
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
