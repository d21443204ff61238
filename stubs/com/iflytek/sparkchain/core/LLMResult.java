// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public final class LLMResult {
    private final String content;
    private final int status;
    private final int promptTokens;
    private final int completionTokens;

    LLMResult(String content, int status, int promptTokens, int completionTokens) {
        this.content = content;
        this.status = status;
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
    }

    public String getContent() { return content; }
    /** 2 on the last piece of an answer. */
    public int getStatus() { return status; }
    public int getPromptTokens() { return promptTokens; }
    public int getCompletionTokens() { return completionTokens; }
    public int getTotalTokens() { return promptTokens + completionTokens; }
}
