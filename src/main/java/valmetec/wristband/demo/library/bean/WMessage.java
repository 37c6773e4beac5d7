/*
 * Plain public-field record for a message with id, title, text and date.
 */
package valmetec.wristband.demo.library.bean;

public class WMessage {
    public int id;
    public String title;
    public String message;
    public String Date;

}
