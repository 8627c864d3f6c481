/*
 * Plain holder for one passenger's booking, with every field a public string; getters exist only
 * for class, seat, quota, booking status and coach.
 */
package com.solriria.livetrain.ClassView;

public class PassengerClass {
    public String _str_passenger_name;
    public String _str_coach_no;
    public String _str_seat_no;
    public String _str_booking_status;
    public String _str_current_status;
    public String _str_passenger_class;
    public String _str_quota;

    public String get_str_passenger_class() {
        return _str_passenger_class;
    }

    public String get_str_seat_no() {
        return _str_seat_no;
    }

    public String get_str_quota() {
        return _str_quota;
    }

    public String get_str_booking_status() {
        return _str_booking_status;
    }

    public String get_str_coach_no() {
        return _str_coach_no;
    }
}
