package speech;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Robolectric's microphone with somebody in front of it: it hands over 40 ms of 16 kHz audio every
 * 40 ms, a loud square wave (+-4096) while reads of speech are left, and silence after them.
 */
public final class Microphone {
    /** Reads handed over so far. */
    public final AtomicInteger reads = new AtomicInteger();
    /** Reads still to be filled with speech. */
    public final AtomicInteger speechReads;

    private Microphone(int speechReads) {
        this.speechReads = new AtomicInteger(speechReads);
    }

    /** Lets the app record and puts the microphone in place, with this many reads of speech first. */
    public static Microphone on(int speechReads) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Microphone microphone = new Microphone(speechReads);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return 0;
                }
                boolean speech = microphone.speechReads.getAndDecrement() > 0;
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short sample = speech ? (short) ((i - offset) % 4 == 0 ? 4096 : -4096) : 0;
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                microphone.reads.incrementAndGet();
                return size;
            }
        });
        return microphone;
    }
}
