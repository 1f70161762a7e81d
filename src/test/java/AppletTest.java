import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class AppletTest {

	/**
	 * The tests need a display. Without a host there is no document base, so loadImages leaves the
	 * images set here in place.
	 */
	@Before
	public void setImages() {
		imageLibrary.main_page = imageLibrary.background = imageLibrary.unexposed = imageLibrary.mouseover
				= imageLibrary.bomb = imageLibrary.flag = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
	}

	@Test
	public void newBoardReplacesTheOldBoardsListeners() {
		Applet applet = new Applet();
		applet.init();
		applet.enterGame();
		applet.leaveGame();
		assertEquals(1, applet.getMouseListeners().length);
		assertEquals(1, applet.getMouseMotionListeners().length);
	}

	/**
	 * With a mine on every square the first left click exposes one, and the next paint plays the
	 * explosion's 64 frames with a pause after each, so it cannot end at once.
	 */
	@Test
	public void explosionIsPlayedFrameByFrame() {
		imageLibrary.explosion = new BufferedImage(2048, 2048, BufferedImage.TYPE_INT_ARGB);
		Applet.num_mines = 100;
		try {
			Applet applet = new Applet();
			applet.init();
			applet.enterGame();
			applet.getMouseListeners()[0].mouseClicked(new MouseEvent(applet, MouseEvent.MOUSE_CLICKED, 0, 0, 30, 30, 1, false));
			long start = System.currentTimeMillis();
			applet.paint(new BufferedImage(Applet.MY_WIDTH, Applet.MY_HEIGHT, BufferedImage.TYPE_INT_ARGB).getGraphics());
			assertTrue(System.currentTimeMillis() - start >= 64 * 20);
		} finally {
			Applet.num_mines = 10;
		}
	}
}
