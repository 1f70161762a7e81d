import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Images shared by every panel. Applet.loadImages fills them from the document base and Main from
 * img/ under the working directory.
 */
public class imageLibrary {
	public static Image main_page, background, unexposed, mouseover, bomb, flag;
	// A BufferedImage, since GamePanel cuts the explosion's frames with getSubimage
	public static BufferedImage explosion;

	/**
	 * The image may still be loading, so ImageIcon waits for it before it is drawn into a
	 * BufferedImage of its own size.
	 */
	public static BufferedImage toBufferedImage(Image img) {
		img = new ImageIcon(img).getImage();
		BufferedImage buffered = new BufferedImage(img.getWidth(null), img.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics g = buffered.getGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return buffered;
	}
}
