/*
 * Returns the element of a non-empty array closest to number. Because `<=` is used, ties go to the
 * later element, e.g. {2, 6} with 4 gives 6.
 */
package com.norrenex.temperature;

public class NearestUtils {

    public static int  getNearest(int[] arr, int number){
        // 取绝对值的差
        int difference = Math.abs(number - arr[0]);
        int result = arr[0];

        for (int num : arr) {
            int currentDifference = Math.abs(number - num);
            if (currentDifference <= difference) {
                result = num;
                difference = currentDifference;
            }
        }
        return result;
    }
}
