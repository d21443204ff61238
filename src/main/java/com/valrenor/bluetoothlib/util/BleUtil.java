package com.valrenor.bluetoothlib.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads the AD structures of a raw advertisement (length, type, data).
 */
public class BleUtil {

    public static BleAdvertisedData parseAdertisedData(byte[] advertisedData) {
        List<UUID> uuids = new ArrayList<>();
        String name = null;
        if (advertisedData == null) {
            return new BleAdvertisedData(uuids, null);
        }
        int i = 0;
        while (i < advertisedData.length - 1) {
            int length = advertisedData[i] & 0xFF;
            if (length == 0 || i + length >= advertisedData.length) break;
            int type = advertisedData[i + 1] & 0xFF;
            int start = i + 2;
            int dataLength = length - 1;
            switch (type) {
                case 0x02:
                case 0x03:
                    for (int j = start; j + 1 < start + dataLength; j += 2) {
                        int uuid16 = (advertisedData[j] & 0xFF) | ((advertisedData[j + 1] & 0xFF) << 8);
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
                    }
                    break;
                case 0x08:
                case 0x09:
                    name = new String(advertisedData, start, dataLength, StandardCharsets.UTF_8).trim();
                    break;
                default:
                    break;
            }
            i += length + 1;
        }
        return new BleAdvertisedData(uuids, name);
    }

    public static class BleAdvertisedData {
        private final List<UUID> uuids;
        private final String name;

        public BleAdvertisedData(List<UUID> uuids, String name) {
            this.uuids = uuids;
            this.name = name;
        }

        public List<UUID> getUuids() {
            return uuids;
        }

        public String getName() {
            return name;
        }
    }
}
