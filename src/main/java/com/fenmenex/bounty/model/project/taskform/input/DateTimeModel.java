package com.fenmenex.bounty.model.project.taskform.input;

/**
 * Date-and-time input. The answer is TextModel's response string, "yyyy-MM-dd HH:mm"; the picked
 * parts are kept on the device only, to reopen the pickers (month zero-based, as in Calendar).
 */
public class DateTimeModel extends TextModel {

    public Integer year, month, day, hour, minute;

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }
}
