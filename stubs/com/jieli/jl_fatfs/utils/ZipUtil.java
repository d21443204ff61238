// Stand-in for the JieLi FAT file-system SDK (com.jieli.jl_fatfs).
package com.jieli.jl_fatfs.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    public static void unZipFolder(String zipPath, String outDir) throws IOException {
        File out = new File(outDir);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                File file = new File(out, entry.getName());
                if (!file.getCanonicalPath().startsWith(out.getCanonicalPath())) continue;
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(file)) {
                    copy(zin, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }
}
