/*
 * A plain mutable holder with no checks: each setter stores its argument as given and each getter
 * returns it, so the ints start at 0 and type at null until set.
 */
package yuan.blekit.library.bean;

/**
 * One hour of band history: the date and hour, and a step count ("step") or a sleep value
 * ("sleep").
 */
public class OneWristbandData {

    private int year;
    private int month;
    private int day;
    private int hour;
    /**
     * One number for the hour, whose meaning depends on type, so read the two together.
     */
    private int value;
    private String type;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
