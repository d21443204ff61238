package com.norrenex.temperature;

public class NearestUtils {

    public static int  getNumberThree(int[] arr, int nummber){
        // 取绝对值的差
        int difference = Math.abs(nummber - arr[0]);
        int result = arr[0];

        for (int num : arr) {
            int currentDifference = Math.abs(nummber - num);
            // Because of <=, a later element that is equally close wins: 5 in {4, 6} gives 6.
            if (currentDifference <= difference) {
                result = num;
                difference = currentDifference;
            }
        }
        return result;
    }
}
