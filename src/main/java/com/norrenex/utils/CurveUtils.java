/*
 * Evaluates a piecewise cubic through the given points at requested x positions. pchip first takes
 * each interval's width and slope, then sets a derivative at every point: a weighted harmonic mean
 * inside and exteriorSlope at both ends. It turns each interval into cubic coefficients,
 * binary-searches the interval for each query, and evaluates it by Horner's rule. x must ascend
 * and xs must be at least 3, because deltas[1] and deltas[n - 2] are read.
 */
package com.norrenex.utils;

/**
 * 插值工具类，实现了PCHIP（分段三次Hermite插值）算法
 */
public class CurveUtils {

    /**
     * 计算边界处的斜率（使用三点差分法）
     *
     * @param dx0 第一个区间的斜率
     * @param dx1 第二个区间的斜率
     * @param h0  第一个点到第二个点的间距
     * @param h1  第二个点到第三个点的间距
     * @return 边界点处的斜率
     */
    public static double exteriorSlope(double dx0, double dx1, double h0, double h1) {
        // 使用三点差分法计算初步斜率
        double ret = ((h0 + h0) + h1) * dx0 - h0 * dx1;
        // E.g. dx0 = 1, dx1 = 5 and h0 = h1 = 1 give (3 - 5) / 2 = -1; that result opposes dx0's
        // sign, so it is later reset to 0.
        ret = ret / (h0 + h1);

        // 确定dx0和ret的符号
        double signDX0;
        if (dx0 < 0) {
            signDX0 = -1;
        } else if (dx0 > 0) {
            signDX0 = 1;
        } else if (dx0 == 0) {
            signDX0 = 0;
        } else {
            // Only NaN reaches this branch; NaN never equals anything, so a NaN estimate is reset
            // to 0 below.
            signDX0 = dx0;
        }

        double signRet;
        if (ret < 0) {
            signRet = -1;
        } else if (ret > 0) {
            signRet = 1;
        } else if (ret == 0) {
            signRet = 0;
        } else {
            signRet = ret;
        }

        // 如果斜率方向与数据方向不一致，则设为0
        if (signRet != signDX0) {
            ret = 0;
        } else {
            // 确定dx1的符号
            double signDX1;
            if (dx1 < 0) {
                signDX1 = -1;
            } else if (dx1 > 0) {
                signDX1 = 1;
            } else if (dx1 == 0) {
                signDX1 = 0;
            } else {
                signDX1 = dx1;
            }

            // 如果dx0和dx1符号不同，且斜率绝对值过大，则限制其值
            if (signDX0 != signDX1 && (Math.abs(ret) > Math.abs(3 * dx0))) {
                // E.g. dx0 = 1, dx1 = -4 and h0 = h1 = 1 give ret = 3.5, which exceeds 3 * 1, so
                // it is capped at 3.
                ret = 3 * dx0;
            }
        }

        return ret;
    }

    /**
     * PCHIP（分段三次Hermite插值）算法
     *
     * @param x      原始数据点的x坐标
     * @param y      原始数据点的y坐标
     * @param xs     数据点的数量
     * @param xi     需要插值计算的x坐标
     * @param xiSize 需要计算的点的数量
     * @return 插值计算结果
     */
    public static double[] pchip(double[] x, double[] y, int xs, double[] xi, int xiSize) {
        // 初始化变量
        int n = xs - 1; // 区间数量
        double[] dx = new double[n]; // x差分
        double[] deltas = new double[n]; // 各区间的斜率
        double[] slopes = new double[xs]; // 各数据点处的导数

        // 计算x的差分和各区间的斜率
        for (int i = 0; i < n; i++) {
            dx[i] = x[i + 1] - x[i];
            deltas[i] = (y[i + 1] - y[i]) / dx[i];
        }

        // 计算内部点的斜率
        for (int i = 0; i < n - 1; i++) {
            double d1 = dx[i]; // 第一个区间长度
            double d2 = dx[i + 1]; // 第二个区间长度
            double t = d1 + d2; // 总长度
            double wi1 = (t + d1) / (3 * t);
            double wi2 = (t + d2) / (3 * t);

            // 根据斜率符号计算调整后的斜率
            double d;
            if (deltas[i] < 0) {
                if (deltas[i + 1] <= deltas[i]) {
                    // Both same-sign branches equal the weighted harmonic mean 1 / (wi1 / deltas[i
                    // + 1] + wi2 / deltas[i]); e.g. slopes 1 and 3 with equal widths give 1 /
                    // (0.5/3 + 0.5/1) = 1.5.
                    d = deltas[i] / (wi1 * (deltas[i] / deltas[i + 1]) + wi2);
                } else if (deltas[i + 1] < 0) {
                    d = deltas[i + 1] / (wi1 + wi2 * (deltas[i + 1] / deltas[i]));
                } else {
                    // A sign change or a zero slope marks a local extremum, so the derivative
                    // there is 0.
                    d = 0;
                }
            } else if (deltas[i] > 0) {
                if (deltas[i + 1] >= deltas[i]) {
                    d = deltas[i] / (wi1 * (deltas[i] / deltas[i + 1]) + wi2);
                } else if (deltas[i + 1] > 0) {
                    d = deltas[i + 1] / (wi1 + wi2 * (deltas[i + 1] / deltas[i]));
                } else {
                    d = 0;
                }
            } else {
                d = 0;
            }

            slopes[i + 1] = d;
        }

        // 计算端点的斜率
        slopes[0] = exteriorSlope(deltas[0], deltas[1], dx[0], dx[1]);
        // The right end reuses exteriorSlope, passing the last two intervals in reverse order.
        slopes[n] = exteriorSlope(deltas[n - 1], deltas[n - 2], dx[n - 1], dx[n - 2]);

        // 计算三次多项式系数
        double[] coeffs = new double[4 * n];
        for (int i = 0; i < n; i++) {
            double h = dx[i];
            double left = (deltas[i] - slopes[i]) / h;
            double right = (slopes[i + 1] - deltas[i]) / h;
            // The coefficients sit in four blocks of n, so interval i evaluates a*t^3 + b*t^2 +
            // c*t + d with t = x - x[i]. This gives the value y[i] and slope slopes[i] at t = 0.
            coeffs[i] = (right - left) / h; // 系数a
            coeffs[i + n] = left * 2 - right; // 系数b
            coeffs[2 * n + i] = slopes[i]; // 系数c
            coeffs[3 * n + i] = y[i]; // 系数d
        }

        // 根据系数计算插值点的值
        double[] output = new double[xiSize];
        for (int point = 0; point < xiSize; point++) {
            int lo = 2;
            int hi = xs;
            // idx ends as the last interval whose left x is at or below the query, from 0 to xs -
            // 2; e.g. x = {0,1,2,3} with query 2.5 gives 2. Queries outside the data extend the
            // first or last cubic.
            int idx = 0;

            // 二分查找x所在的区间
            while (hi > lo) {
                int mid = (idx + hi + 1) >> 1;
                if (xi[point] >= x[mid - 1]) {
                    lo = mid + 1;
                    idx = mid - 1;
                } else {
                    hi = mid;
                }
            }

            // 按霍纳法则计算该区间多项式的值
            double a = xi[point] - x[idx];
            double value = coeffs[idx];
            for (int i = 1; i <= 3; i++) {
                value = (value * a) + coeffs[i * n + idx];
            }
            output[point] = value;
        }

        return output;
    }
}
