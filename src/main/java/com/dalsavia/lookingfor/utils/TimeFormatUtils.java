/*
 * Formats a count of seconds as mm:ss below one hour and as hh:mm:ss from one hour up, capped at
 * 99:59:59.
 */
package com.dalsavia.lookingfor.utils;

public class TimeFormatUtils {
      public static String formatTime(int time) {
        int minutes = time / 60;
        // Zero or negative input gives 00:00. For example, 125 gives 02:05, and 3725 gives hours
        // 1, minutes 62 % 60 = 2 and seconds 3725 - 3600 - 120 = 5, so 01:02:05.
        if (time <= 0) {
            return "00:00";
        } else if (minutes< 60) {
            return padTwoDigits(minutes)+":"+padTwoDigits(time % 60);
        } else {
            int hours = minutes/ 60;
            // From 360000 seconds the hours reach 100, which would need three digits, so the
            // output is capped.
            if (hours > 99) {
                return "99:59:59";
            }
            minutes %= 60;
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":"
                    + padTwoDigits(time - hours * 3600 - minutes* 60);
        }
    }

    public  static String padTwoDigits(int time) {
        StringBuilder builder = new StringBuilder();
        // Only 0..9 get a leading zero; larger and negative values are printed unchanged.
        if(time>=0 && time<10){
            builder.append("0").append(Integer.toString(time));
        }else {
            builder.append("").append(time);
        }
        return builder.toString();
    }
}
