// Stand-in for Luban (JitPack only, not served).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
