/*
 * Stand-in back-end scripts of the secondary-sales screens, part of the stand-in back end
 * (BackEnd; not the real server): the product photo lookup of CallWiseReporting.Product_Preview_Image,
 * and the photo at the address it answers, a small plain picture for each file of the seed's
 * product_image table.
 */
package pritalor.stub;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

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

    /** <server>/product_images/<file>: a plain 64 x 64 JPEG for a file of product_image, else 404. */
    static void photo(BackEnd b, HttpExchange ex, String file) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (b.find("product_image", "file", file) != null) {
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(jpeg.size() == 0 ? 404 : 200, jpeg.size() == 0 ? -1 : jpeg.size());
        try (OutputStream out = ex.getResponseBody()) {
            jpeg.writeTo(out);
        }
    }
}
