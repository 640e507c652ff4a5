package pritalor.patanjali.Beanclasses;

/**
 * The row of LOGIN_check_status: the date attendance is next due, kept under status_id 1.
 */
public class CheckStatusVo {

    String date;
    int status_id = 1;

    public CheckStatusVo(String date) {
        this.date = date;
    }

    public String getDate() {
        return this.date;
    }

    public int getStatus_id() {
        return this.status_id;
    }
}
