package pritalor.patanjali.Notification;

import android.graphics.Bitmap;

/**
 * One stored circular as the notification list shows it: its row of the notification table and
 * the image saved for it.
 */
public class NotificationLayoutModel {

    private String id, title, msg, time, date, flag, delete_status, imageName1, image_path;
    private Bitmap bitmap;

    public NotificationLayoutModel(String id, String title, String msg, String time, String date, String flag,
                                   Bitmap bitmap, String delete_status, String imageName1, String image_path) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.time = time;
        this.date = date;
        this.flag = flag;
        this.bitmap = bitmap;
        this.delete_status = delete_status;
        this.imageName1 = imageName1;
        this.image_path = image_path;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImageName1() {
        return imageName1;
    }

    public String getImage_path() {
        return image_path;
    }
}
