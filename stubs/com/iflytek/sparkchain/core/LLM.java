// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A text model answers with the question it was asked; an image model draws a picture of its size
 * in bands of colour, one a word of the description. Without init every call fails with 18000.
 */
public final class LLM {
    private final int width;
    private final int height;
    private final List<String> systemPrompts = new ArrayList<>();
    private LLMCallbacks callbacks;

    LLM(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) { this.callbacks = callbacks; }

    public void addSystemPrompt(String prompt) { systemPrompts.add(prompt); }

    public int arun(String question, Object usrContext) {
        if (!SparkChain.isInited()) return 18000;
        LLMCallbacks cb = callbacks;
        SparkChain.later(() -> {
            if (cb != null) cb.onLLMResult(new LLMResult(question, 2, question.length(), question.length()), usrContext);
        });
        return 0;
    }

    public LLMOutput run(String prompt) {
        if (!SparkChain.isInited() || width <= 0 || height <= 0) return new LLMOutput(18000, new byte[0]);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One band of colour per word of the description, top to bottom, the colour taken from the word.
        String[] words = prompt.trim().split("\\s+");
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            java.util.Arrays.fill(row, 0xFF000000 | (words[y * words.length / height].hashCode() & 0xFFFFFF));
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new LLMOutput(0, png.toByteArray());
    }

    public void stop() { }
}
