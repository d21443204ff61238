package com.valrenor.freefit.device;

import java.util.ArrayList;
import java.util.List;

public class ZKHeartRate {
    private static ZKHeartRate zkHeartRate;
    String TAG = "ZKHeartRate";
    /**
     * Both lists are cleared and refilled on each call, so a returned list changes on the next
     * call to this singleton.
     */
    List<String> heartList = new ArrayList<>();

    List<String> heartRateTimeList = new ArrayList<>();

    public static ZKHeartRate getInstance() {
        if (zkHeartRate == null) {
            zkHeartRate = new ZKHeartRate();
        }
        return zkHeartRate;
    }

    /**
     * 生成随机心率，每 10 个 count 生成一个（向上取整），范围 120-150，model 为 2 或 3 时为 100-120
     *
     * @param wan   未使用
     * @param count 每 10 生成一个随机数
     * @param model 生成的类型
     * @return 存储生成的随机数的List
     */
    public List<String> createHeartRate(float wan, long count, int model) {
        heartList.clear();
        int start = 120;
        int end = 150;
        if (model == 2 || model == 3) {
            start = 100;
            end = 120;
        }

        // Ceiling division: count 25 gives 3 values, count 0 gives an empty list.
        long t = count / 10;
        if (count % 10 > 0) {
            t += 1;
        }
        for (int i = 0; i < t; i++) {
            int v = (int) Math.floor(Math.random() * (end - start + 1) + start);
            heartList.add(v + "");
        }
        return heartList;
    }


    /**
     * 生成时间点列表，每项间隔 10000
     *
     * @param wan   未使用
     * @param count 未使用
     * @param model 要生成的个数
     * @return 存储生成的时间点的List
     */
    public List<String> createHeartRateTimeList(float wan, long count, int model) {
        heartRateTimeList.clear();
        for (int i = 0; i < model; i++) {
            heartRateTimeList.add((i + 1) * 10000 + "");
        }
        return heartRateTimeList;
    }
}
