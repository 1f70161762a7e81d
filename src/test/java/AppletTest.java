import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class AppletTest {

	/**
	 * Needs a display. Without a host there is no document base, so loadImages leaves the images
	 * set here in place.
	 */
	@Test
	public void newBoardReplacesTheOldBoardsListeners() {
		imageLibrary.main_page = imageLibrary.background = imageLibrary.unexposed = imageLibrary.mouseover
				= imageLibrary.bomb = imageLibrary.flag = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		Applet applet = new Applet();
		applet.init();
		applet.enterGame();
		applet.leaveGame();
		assertEquals(1, applet.getMouseListeners().length);
		assertEquals(1, applet.getMouseMotionListeners().length);
	}
}
