/*
 * Plain entity for one WRISTBAND row, which WristbandDao fills and reads column by column.
 */
package yuan.wristband.db;

/**
 * One hour of band history (table WRISTBAND): the day "yyyy-MM-dd", the hour (time), the type
 * (0 steps, 1 sleep), the value and the band it came from.
 */
public class Wristband {

    /**
     * Null until inserted; WristbandDao then sets it to the new row id.
     */
    private Long id;
    private String strDate;
    /**
     * A primitive hour, always stored; together with strDate it places the row within one day.
     */
    private int time;
    /**
     * Boxed, so a row may have no type, and TYPE is then stored as NULL.
     */
    private Integer type;
    /**
     * Stored as REAL, so a count of 1200 reads back as the double 1200.0 and prints as "1200.0".
     */
    private double value;
    private String bleName;
    private String bleMac;

    public Wristband() {
    }

    public Wristband(Long id, String strDate, int time, Integer type, double value, String bleName,
                     String bleMac) {
        this.id = id;
        this.strDate = strDate;
        this.time = time;
        this.type = type;
        this.value = value;
        this.bleName = bleName;
        this.bleMac = bleMac;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }
}
