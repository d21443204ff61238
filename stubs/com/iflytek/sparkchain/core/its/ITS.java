// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core.its;

import com.iflytek.sparkchain.core.SparkChainAccess;

/**
 * Text translation. There is no translator here: the target text is the source text marked with the target language.
 */
public final class ITS {
    public static final class TransResult {
        private final String src;
        private final String dst;

        TransResult(String src, String dst) { this.src = src; this.dst = dst; }

        public String getSrc() { return src; }
        public String getDst() { return dst; }
    }

    public static final class ITSResult {
        private final String sid;
        private final TransResult transResult;

        ITSResult(String sid, TransResult transResult) { this.sid = sid; this.transResult = transResult; }

        public String getSid() { return sid; }
        public TransResult getTransResult() { return transResult; }
    }

    public static final class ITSError {
        private final int code;

        ITSError(int code) { this.code = code; }

        public int getCode() { return code; }
    }

    private ITSCallbacks callbacks;
    private String from = "";
    private String to = "";

    public ITS(TransType type) { }

    public void fromlanguage(String language) { from = language; }

    public void tolanguage(String language) { to = language; }

    public void registerCallbacks(ITSCallbacks callbacks) { this.callbacks = callbacks; }

    public int arun(String text, Object usrTag) {
        if (!SparkChainAccess.inited()) return 18000;
        ITSCallbacks cb = callbacks;
        SparkChainAccess.later(() -> {
            if (cb == null) return;
            if (from.isEmpty() || to.isEmpty()) cb.onError(new ITSError(18801), usrTag);
            else cb.onResult(new ITSResult(String.valueOf(System.nanoTime()), new TransResult(text, to + ": " + text)), usrTag);
        });
        return 0;
    }
}
