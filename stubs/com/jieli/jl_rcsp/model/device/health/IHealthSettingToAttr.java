// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.model.device.health;

public interface IHealthSettingToAttr {
    Attr toAttr();

    /** One health-setting attribute as the watch takes it: its type and its bytes. */
    class Attr {
        private final int type;
        private final byte[] data;

        public Attr(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        public int getType() { return type; }
        public byte[] getData() { return data; }
    }
}
