package pelvera.com.br.sucosnaturais;

import android.graphics.Bitmap;

/**
 * One grid entry: its icon and its label.
 */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
