// What the speech stand-ins (OTek agent, Dana recognition) count as speech in the audio they are sent.
package server;

public final class Speech {
    /** The level a sample reaches in speech; below it, a chunk is silence. */
    public static final int LEVEL = 1000;

    private Speech() {
    }

    /** Whether a chunk of 16-bit little-endian PCM holds a sample at LEVEL or louder. */
    public static boolean loud(byte[] pcm) {
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            if (Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))) >= LEVEL) return true;
        }
        return false;
    }
}
