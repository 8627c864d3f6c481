/*
 * Plain holder for one train's summary: number, name, end stations with their times, running days,
 * classes, distance, duration, type, average speed, pantry and a list of fares. Every value is
 * kept as the string it was given, with no parsing or checking, and each field is public and also
 * has a getter and setter. The arrival time accessors are named getArrivalTime and setArrivalTime,
 * unlike the get_str_ and set_str_ pattern of the rest.
 */
package com.solriria.livetrain.ClassView;

import java.util.List;

public class SeatClass {
    /**
     * Numeric-looking values such as distance, duration and average speed stay strings here; any
     * arithmetic needs parsing by the caller.
     */
    public String _str_train_number;
    public String _str_train_name;
    public String _str_origin_station;
    public String _str_departure_time;
    public String _str_destination_station;
    public String _str_arrival_time;
    /**
     * Days of week and classes are single strings; any splitting into separate days or classes
     * happens outside this class.
     */
    public String _str_days_of_week;
    public String _str_classes;
    public String _str_distance;
    public String _str_duration;
    public String _str_train_type;
    public String _str_avg_speed;
    public String _str_pantry;
    /**
     * Fares are kept as text; the list may be null until set_lst_fares is called.
     */
    public List<String> _lst_fares;


    public String get_str_train_number() {
        return _str_train_number;
    }

    public void set_str_train_number(String str_train_number) {
        this._str_train_number = str_train_number;
    }

    public String get_str_train_name() {
        return _str_train_name;
    }

    public void set_str_train_name(String str_train_name) {
        this._str_train_name = str_train_name;
    }

    public String get_str_origin_station() {
        return _str_origin_station;
    }

    public void set_str_origin_station(String str_origin_station) {
        this._str_origin_station = str_origin_station;
    }

    public String get_str_departure_time() {
        return _str_departure_time;
    }

    public void set_str_departure_time(String str_departure_time) {
        this._str_departure_time = str_departure_time;
    }

    public String get_str_destination_station() {
        return _str_destination_station;
    }

    public void set_str_destination_station(String str_destination_station) {
        this._str_destination_station = str_destination_station;
    }
    /**
     * Names differ from the get_str_ pattern, so search for getArrivalTime, not
     * get_str_arrival_time, when tracing arrival time.
     */
    public String getArrivalTime() {
        return _str_arrival_time;
    }

    public void setArrivalTime(String arrivalTime) {
        this._str_arrival_time = arrivalTime;
    }

    public String get_str_days_of_week() {
        return _str_days_of_week;
    }

    public void set_str_days_of_week(String str_days_of_week) {
        this._str_days_of_week = str_days_of_week;
    }

    public String get_str_classes() {
        return _str_classes;
    }

    public void set_str_classes(String str_classes) {
        this._str_classes = str_classes;
    }

    public String get_str_distance() {
        return _str_distance;
    }

    public void set_str_distance(String str_distance) {
        this._str_distance = str_distance;
    }

    public String get_str_duration() {
        return _str_duration;
    }

    public void set_str_duration(String str_duration) {
        this._str_duration = str_duration;
    }

    public String get_str_train_type() {
        return _str_train_type;
    }

    public void set_str_train_type(String str_train_type) {
        this._str_train_type = str_train_type;
    }

    public String get_str_avg_speed() {
        return _str_avg_speed;
    }

    public void set_str_avg_speed(String str_avg_speed) {
        this._str_avg_speed = str_avg_speed;
    }

    public String get_str_pantry() {
        return _str_pantry;
    }

    public void set_str_pantry(String str_pantry) {
        this._str_pantry = str_pantry;
    }

    public List<String> get_lst_fares() {
        return _lst_fares;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through get_lst_fares
     * and the other way round.
     */
    public void set_lst_fares(List<String> lst_fares) {
        this._lst_fares = lst_fares;
    }
}
