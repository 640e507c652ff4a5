package pritalor.stub;

import java.util.Map;

/**
 * Stand-in back-end scripts of the secondary-sales screens (issue 8): the product photo lookup
 * of CallWiseReporting.Product_Preview_Image.
 */
final class OrdersScripts {
    private final BackEnd b;

    private OrdersScripts(BackEnd b) {
        this.b = b;
    }

    static void register(BackEnd b, Map<String, BackEnd.Script> scripts) {
        OrdersScripts o = new OrdersScripts(b);
        scripts.put("product_image.php", o::productImage);
    }

    /** Plain text: the photo's address for a product of the seed's product_image table, else "N". */
    private String productImage(BackEnd.Call c) {
        Map<String, String> photo = b.find("product_image", "product_id", c.param("product_id"));
        return photo == null ? "N" : b.url() + "product_images/" + photo.get("file");
    }
}
