// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.task.contacts;

import java.nio.charset.StandardCharsets;

public class DeviceContacts {
    private final short index;
    private final String name;
    private final String number;

    public DeviceContacts(short index, String name, String number) {
        this.index = index;
        this.name = name;
        this.number = number;
    }

    /** The text as the watch stores it (UTF-8). */
    public static byte[] getTextData(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
