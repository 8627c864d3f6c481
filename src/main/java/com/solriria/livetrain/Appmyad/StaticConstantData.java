/*
 * Holds the ad-data endpoint address and two preference keys, one for a remind-me-later flag and
 * one for a first-launch date.
 */
package com.solriria.livetrain.Appmyad;

public class StaticConstantData {
    public static final String AdsLink = "http://adserver.example/schwarze_kunst_labor/getAllData.php";
    public static final String IS_REMIND_ME_LATER = "is_remind_me_later";
    public static final String DATE_FIRST_LAUNCH = "date_first_launch";

}
