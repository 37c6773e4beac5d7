/*
 * Plain entity for one HEART row, which HeartDao fills and reads column by column.
 */
package yuan.wristband.db;

/**
 * One heart rate reading (table HEART): the time "yyyy-MM-dd HH:mm:ss", the value and the band
 * it came from.
 */
public class Heart {

    /**
     * Null until inserted; HeartDao then sets it to the new row id.
     */
    private Long id;
    private String strDate;
    /**
     * A primitive, so it is always written and, unlike the other fields, can never be null.
     */
    private int value;
    private String bleName;
    private String bleMac;

    public Heart() {
    }

    public Heart(Long id, String strDate, int value, String bleName, String bleMac) {
        this.id = id;
        this.strDate = strDate;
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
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
